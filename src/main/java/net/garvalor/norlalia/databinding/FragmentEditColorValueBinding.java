/*
 * Gives typed access to twelve views of the fragment_edit_color_value layout. It holds a hue, a
 * saturation and a brightness HSVView bar, each with a decrement and an increment ImageView. It
 * also holds a color code MisakiEditText and two DotTextViews. No variable, setter or getter is
 * declared; the class only holds view references. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;
import net.garvalor.norlalia.component.MisakiEditText;
import net.garvalor.norlalia.ui.draw.canvas.HSVView;

public abstract class FragmentEditColorValueBinding extends ViewDataBinding {
  /**
   * FragmentEditColorValueBindingImpl fills this from slot 11, between its decrement and increment
   * image views in slots 10 and 12.
   */
  @NonNull
  public final HSVView brightnessBarView;

  @NonNull
  public final ImageView brightnessDecrementImageView;

  @NonNull
  public final ImageView brightnessIncrementImageView;

  /**
   * Filled from slot 3, after the color code text view in slot 1 and edit text in slot 2.
   */
  @NonNull
  public final DotTextView colorCodeDecideTextView;

  @NonNull
  public final MisakiEditText colorCodeEditText;

  @NonNull
  public final DotTextView colorCodeTextView;

  /**
   * Filled from slot 5, with hueDecrementImageView in slot 4 and hueIncrementImageView in slot 6.
   */
  @NonNull
  public final HSVView hueBarView;

  @NonNull
  public final ImageView hueDecrementImageView;

  @NonNull
  public final ImageView hueIncrementImageView;

  /**
   * Filled from slot 8, with its decrement and increment image views in slots 7 and 9.
   */
  @NonNull
  public final HSVView saturationBarView;

  @NonNull
  public final ImageView saturationDecrementImageView;

  @NonNull
  public final ImageView saturationIncrementImageView;

  /**
   * Parameters come in alphabetical order of field name, not slot order;
   * FragmentEditColorValueBindingImpl passes each from its slot, for example slot 11 first for
   * brightnessBarView.
   */
  protected FragmentEditColorValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HSVView brightnessBarView, ImageView brightnessDecrementImageView,
      ImageView brightnessIncrementImageView, DotTextView colorCodeDecideTextView,
      MisakiEditText colorCodeEditText, DotTextView colorCodeTextView, HSVView hueBarView,
      ImageView hueDecrementImageView, ImageView hueIncrementImageView, HSVView saturationBarView,
      ImageView saturationDecrementImageView, ImageView saturationIncrementImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessBarView = brightnessBarView;
    this.brightnessDecrementImageView = brightnessDecrementImageView;
    this.brightnessIncrementImageView = brightnessIncrementImageView;
    this.colorCodeDecideTextView = colorCodeDecideTextView;
    this.colorCodeEditText = colorCodeEditText;
    this.colorCodeTextView = colorCodeTextView;
    this.hueBarView = hueBarView;
    this.hueDecrementImageView = hueDecrementImageView;
    this.hueIncrementImageView = hueIncrementImageView;
    this.saturationBarView = saturationBarView;
    this.saturationDecrementImageView = saturationDecrementImageView;
    this.saturationIncrementImageView = saturationIncrementImageView;
  }

  @NonNull
  public static FragmentEditColorValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEditColorValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the view is not added to it.
    return ViewDataBinding.<FragmentEditColorValueBinding>inflateInternal(inflater, R.layout.fragment_edit_color_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditColorValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEditColorValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: no parent layout parameters and no attachment.
    return ViewDataBinding.<FragmentEditColorValueBinding>inflateInternal(inflater, R.layout.fragment_edit_color_value, null, false, component);
  }

  public static FragmentEditColorValueBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEditColorValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_edit_color_value layout.
    return (FragmentEditColorValueBinding)bind(component, view, R.layout.fragment_edit_color_value);
  }
}
