/*
 * Holds typed, final references to every view of the palette-editing layout, plus one bindable
 * variable holding the OldEditPaletteActivity whose methods the layout's buttons call. A caller
 * gets an instance through inflate, which builds the activity_old_edit_palette tree and binds it,
 * or through bind, which wraps a tree already inflated from that layout. Either way the data
 * binding library builds the concrete subclass, which looks up the views and passes them to the
 * constructor here. That subclass implements setView, while getView only reads back whatever was
 * last stored in mView.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.ColorPaletteView;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.ui.draw.old.OldEditPaletteActivity;
import net.garvalor.norlalia.ui.draw.old.OldHueBarView;
import net.garvalor.norlalia.ui.draw.old.OldMeterView;
import net.garvalor.norlalia.ui.draw.old.OldSaturationBarView;
import net.garvalor.norlalia.views.BrightnessBarView;
import net.garvalor.norlalia.views.Preview;

public abstract class ActivityOldEditPaletteBinding extends ViewDataBinding {
  @NonNull
  public final FooterAdsView adsView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final OldMeterView brightnessBarMeterView;

  @NonNull
  public final BrightnessBarView brightnessBarView;

  @NonNull
  public final ImageView brightnessDecrementImageView;

  @NonNull
  public final ImageView brightnessIncrementImageView;

  @NonNull
  public final OldMeterView hueBarMeterView;

  @NonNull
  public final OldHueBarView hueBarView;

  @NonNull
  public final ImageView hueDecrementImageView;

  @NonNull
  public final ImageView hueIncrementImageView;

  @NonNull
  public final ColorPaletteView palletView;

  @NonNull
  public final Preview preview;

  @NonNull
  public final OldMeterView saturationBarMeterView;

  @NonNull
  public final OldSaturationBarView saturationBarView;

  @NonNull
  public final ImageView saturationDecrementImageView;

  @NonNull
  public final ImageView saturationIncrementImageView;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The activity that receives the button clicks. It stays null until setView stores one, and each
   * change makes the subclass rebuild or remove the button listeners.
   */
  @Bindable
  protected OldEditPaletteActivity mView;

  /**
   * Only the subclass calls this, passing views it has already pulled out of the inflated tree.
   * Every field is final, so the view references stay fixed for the life of the binding.
   */
  protected ActivityOldEditPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterAdsView adsView, ImageView backImageView, OldMeterView brightnessBarMeterView,
      BrightnessBarView brightnessBarView, ImageView brightnessDecrementImageView,
      ImageView brightnessIncrementImageView, OldMeterView hueBarMeterView,
      OldHueBarView hueBarView, ImageView hueDecrementImageView,
      ImageView hueIncrementImageView, ColorPaletteView palletView, Preview preview,
      OldMeterView saturationBarMeterView, OldSaturationBarView saturationBarView,
      ImageView saturationDecrementImageView, ImageView saturationIncrementImageView,
      TextView saveTextView, TextView titleTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsView = adsView;
    this.backImageView = backImageView;
    this.brightnessBarMeterView = brightnessBarMeterView;
    this.brightnessBarView = brightnessBarView;
    this.brightnessDecrementImageView = brightnessDecrementImageView;
    this.brightnessIncrementImageView = brightnessIncrementImageView;
    this.hueBarMeterView = hueBarMeterView;
    this.hueBarView = hueBarView;
    this.hueDecrementImageView = hueDecrementImageView;
    this.hueIncrementImageView = hueIncrementImageView;
    this.palletView = palletView;
    this.preview = preview;
    this.saturationBarMeterView = saturationBarMeterView;
    this.saturationBarView = saturationBarView;
    this.saturationDecrementImageView = saturationDecrementImageView;
    this.saturationIncrementImageView = saturationIncrementImageView;
    this.saveTextView = saveTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the activity in mView, marks it dirty and schedules a rebind, so the
   * six increment and decrement buttons follow the new value. Passing null detaches their
   * listeners.
   */
  public abstract void setView(@Nullable OldEditPaletteActivity view);

  @Nullable
  public OldEditPaletteActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityOldEditPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot false, root only
    // supplies layout parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOldEditPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which binding class the library builds for the inflated
    // tree.
    return ViewDataBinding.<ActivityOldEditPaletteBinding>inflateInternal(inflater, R.layout.activity_old_edit_palette, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOldEditPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload below passes null and
    // false. The caller must place the root view itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOldEditPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOldEditPaletteBinding>inflateInternal(inflater, R.layout.activity_old_edit_palette, null, false, component);
  }

  public static ActivityOldEditPaletteBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_old_edit_palette, because the
    // layout id passed below decides which binding class is built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOldEditPaletteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOldEditPaletteBinding)bind(component, view, R.layout.activity_old_edit_palette);
  }
}
