/*
 * Gives typed access to the views of the drawing settings layout, R.layout.view_draw_setting. Each
 * static inflate or bind overload hands off to ViewDataBinding, which builds the concrete binding
 * for that layout id and returns it as this type. Overloads without a component argument fill it
 * in from DataBindingUtil.getDefaultComponent(). The constructor only stores the view references
 * it is given, so each public field is set once and never changes. The layout declares no bindable
 * variables, so callers read and wire these views directly.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;

/**
 * Abstract so callers depend only on the field set while a subclass finds the views. Instances
 * come from the static inflate and bind methods, not from new.
 */
public abstract class ViewDrawSettingBinding extends ViewDataBinding {
  /**
   * The clear, create, resize, post, share, save, finish and time-lapse export rows are plain
   * LinearLayout containers; this class attaches nothing to them.
   */
  @NonNull
  public final LinearLayout clearContainer;

  @NonNull
  public final LinearLayout createContainer;

  @NonNull
  public final ConstraintLayout cursorSpeedContainer;

  @NonNull
  public final ImageView cursorSpeedImageView;

  /**
   * No range, progress or listener is set on the seek bar in this class; code using the binding
   * does that.
   */
  @NonNull
  public final AppCompatSeekBar cursorSpeedSeekBar;

  @NonNull
  public final DotTextView cursorSpeedTextView;

  @NonNull
  public final LinearLayout finishContainer;

  @NonNull
  public final ConstraintLayout penModeContainer;

  @NonNull
  public final DotTextView penModeDescriptionTextView;

  @NonNull
  public final ImageView penModeImageView;

  /**
   * The pen mode, pixel perfect and time lapse rows each pair a Switch with an icon, a title and a
   * description text view.
   */
  @NonNull
  public final Switch penModeSwitch;

  @NonNull
  public final DotTextView penModeTitleTextView;

  @NonNull
  public final ConstraintLayout pixelPerfectContainer;

  @NonNull
  public final DotTextView pixelPerfectDescriptionTextView;

  @NonNull
  public final ImageView pixelPerfectImageView;

  @NonNull
  public final Switch pixelPerfectSwitch;

  @NonNull
  public final DotTextView pixelPerfectTitleTextView;

  @NonNull
  public final LinearLayout postContainer;

  @NonNull
  public final LinearLayout resizeContainer;

  @NonNull
  public final LinearLayout saveContainer;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final DotTextView timeLapseDescriptionTextView;

  @NonNull
  public final LinearLayout timeLapseExportContainer;

  @NonNull
  public final ImageView timeLapseImageView;

  @NonNull
  public final Switch timeLapseSwitch;

  @NonNull
  public final DotTextView timeLapseTitleTextView;

  /**
   * Parameters come in alphabetical field order, not layout order, and _localFieldCount goes to
   * ViewDataBinding unchanged. Swapping two arguments of the same type would still compile but
   * bind the wrong view.
   */
  protected ViewDrawSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearContainer, LinearLayout createContainer,
      ConstraintLayout cursorSpeedContainer, ImageView cursorSpeedImageView,
      AppCompatSeekBar cursorSpeedSeekBar, DotTextView cursorSpeedTextView,
      LinearLayout finishContainer, ConstraintLayout penModeContainer,
      DotTextView penModeDescriptionTextView, ImageView penModeImageView, Switch penModeSwitch,
      DotTextView penModeTitleTextView, ConstraintLayout pixelPerfectContainer,
      DotTextView pixelPerfectDescriptionTextView, ImageView pixelPerfectImageView,
      Switch pixelPerfectSwitch, DotTextView pixelPerfectTitleTextView,
      LinearLayout postContainer, LinearLayout resizeContainer, LinearLayout saveContainer,
      LinearLayout shareContainer, DotTextView timeLapseDescriptionTextView,
      LinearLayout timeLapseExportContainer, ImageView timeLapseImageView, Switch timeLapseSwitch,
      DotTextView timeLapseTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearContainer = clearContainer;
    this.createContainer = createContainer;
    this.cursorSpeedContainer = cursorSpeedContainer;
    this.cursorSpeedImageView = cursorSpeedImageView;
    this.cursorSpeedSeekBar = cursorSpeedSeekBar;
    this.cursorSpeedTextView = cursorSpeedTextView;
    this.finishContainer = finishContainer;
    this.penModeContainer = penModeContainer;
    this.penModeDescriptionTextView = penModeDescriptionTextView;
    this.penModeImageView = penModeImageView;
    this.penModeSwitch = penModeSwitch;
    this.penModeTitleTextView = penModeTitleTextView;
    this.pixelPerfectContainer = pixelPerfectContainer;
    this.pixelPerfectDescriptionTextView = pixelPerfectDescriptionTextView;
    this.pixelPerfectImageView = pixelPerfectImageView;
    this.pixelPerfectSwitch = pixelPerfectSwitch;
    this.pixelPerfectTitleTextView = pixelPerfectTitleTextView;
    this.postContainer = postContainer;
    this.resizeContainer = resizeContainer;
    this.saveContainer = saveContainer;
    this.shareContainer = shareContainer;
    this.timeLapseDescriptionTextView = timeLapseDescriptionTextView;
    this.timeLapseExportContainer = timeLapseExportContainer;
    this.timeLapseImageView = timeLapseImageView;
    this.timeLapseSwitch = timeLapseSwitch;
    this.timeLapseTitleTextView = timeLapseTitleTextView;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; with a null root,
   * LayoutInflater does not apply the layout params of the XML root.
   */
  @NonNull
  public static ViewDrawSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through inflateInternal with the given component, which may be null; the
   * three-argument overload supplies the default one.
   */
  @Deprecated
  @NonNull
  public static ViewDrawSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDrawSettingBinding>inflateInternal(inflater, R.layout.view_draw_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, through the two-argument overload.
   */
  @NonNull
  public static ViewDrawSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDrawSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the returned root view has no parent, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ViewDrawSettingBinding>inflateInternal(inflater, R.layout.view_draw_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_draw_setting, using the default component.
   */
  public static ViewDrawSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDrawSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id picking the subclass for view_draw_setting.
    return (ViewDrawSettingBinding)bind(component, view, R.layout.view_draw_setting);
  }
}
