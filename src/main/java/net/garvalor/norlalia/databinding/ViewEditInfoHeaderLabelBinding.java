/*
 * Declares the typed binding for the header label layout, R.layout.view_edit_info_header_label,
 * which shows a title string and a count string. Both strings sit in bindable fields. The setters
 * are left to a subclass so it can record what changed and schedule a rebind, while the getters
 * here return the last value stored. The static inflate and bind overloads go through
 * ViewDataBinding to get the concrete binding for that layout id.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class ViewEditInfoHeaderLabelBinding extends ViewDataBinding {
  /**
   * The only view exposed; the view showing the title stays private to the subclass.
   */
  @NonNull
  public final TextView countTextView;

  /**
   * Holds the last title given to setLabelTitle, or null until one is set.
   */
  @Bindable
  protected String mLabelTitle;

  @Bindable
  protected String mCountText;

  protected ViewEditInfoHeaderLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTextView = countTextView;
  }

  /**
   * An implementation must store the value in mLabelTitle and request a rebind, or the title view
   * will not update.
   */
  public abstract void setLabelTitle(@Nullable String labelTitle);

  @Nullable
  public String getLabelTitle() {
    return mLabelTitle;
  }

  /**
   * Same contract as setLabelTitle, applied to mCountText and countTextView.
   */
  public abstract void setCountText(@Nullable String countText);

  @Nullable
  public String getCountText() {
    return mCountText;
  }

  @NonNull
  public static ViewEditInfoHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; inflateInternal then builds the concrete class for
    // view_edit_info_header_label.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditInfoHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEditInfoHeaderLabelBinding>inflateInternal(inflater, R.layout.view_edit_info_header_label, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEditInfoHeaderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditInfoHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the returned root has no parent until the caller adds it.
    return ViewDataBinding.<ViewEditInfoHeaderLabelBinding>inflateInternal(inflater, R.layout.view_edit_info_header_label, null, false, component);
  }

  public static ViewEditInfoHeaderLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditInfoHeaderLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEditInfoHeaderLabelBinding)bind(component, view, R.layout.view_edit_info_header_label);
  }
}
