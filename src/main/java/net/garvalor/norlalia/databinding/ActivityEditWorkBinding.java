/*
 * Abstract binding for the activity_edit_work layout. It exposes each view as a public final field
 * and keeps the bound EditWorkViewModel in a protected @Bindable field that a concrete subclass
 * fills through setViewModel. Static inflate and bind factories pass activity_edit_work to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.EditWorkInfoView;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.component.InfoView;
import net.garvalor.norlalia.ui.work.edit.EditWorkViewModel;

public abstract class ActivityEditWorkBinding extends ViewDataBinding {

  @NonNull
  public final FooterAdsView adsView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final EditWorkInfoView editWorkInfoView;

  @NonNull
  public final View imageBackgroundView;

  @NonNull
  public final DotImageView imageView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView updateGuidelineTextView;

  @NonNull
  public final TextView updateNoteTextView;

  @NonNull
  public final TextView updateTextView;

  @NonNull
  public final FrameLayout updateTextViewContainer;

  @Bindable
  protected EditWorkViewModel mViewModel;

  /**
   * _localFieldCount is passed to the superclass as the number of observable slots the subclass
   * may register. The views are stored exactly as given, with no checks.
   */
  protected ActivityEditWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterAdsView adsView, ImageView backImageView, EditWorkInfoView editWorkInfoView,
      View imageBackgroundView, DotImageView imageView, InfoView infoView,
      NestedScrollView nestedScrollView, Toolbar toolbar, TextView updateGuidelineTextView,
      TextView updateNoteTextView, TextView updateTextView, FrameLayout updateTextViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsView = adsView;
    this.backImageView = backImageView;
    this.editWorkInfoView = editWorkInfoView;
    this.imageBackgroundView = imageBackgroundView;
    this.imageView = imageView;
    this.infoView = infoView;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.updateGuidelineTextView = updateGuidelineTextView;
    this.updateNoteTextView = updateNoteTextView;
    this.updateTextView = updateTextView;
    this.updateTextViewContainer = updateTextViewContainer;
  }

  /**
   * getViewModel returns mViewModel, so an implementation has to store the argument there.
   */
  public abstract void setViewModel(@Nullable EditWorkViewModel viewModel);

  @Nullable
  public EditWorkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot has the same meaning as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_edit_work and returns the binding built for that layout,
    // cast to this type.
    return ViewDataBinding.<ActivityEditWorkBinding>inflateInternal(inflater, R.layout.activity_edit_work, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityEditWorkBinding>inflateInternal(inflater, R.layout.activity_edit_work, null, false, component);
  }

  public static ActivityEditWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_edit_work layout for the cast to hold.
    return (ActivityEditWorkBinding)bind(component, view, R.layout.activity_edit_work);
  }
}
