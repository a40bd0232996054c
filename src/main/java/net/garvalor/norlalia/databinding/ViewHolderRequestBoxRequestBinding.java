/*
 * Declares the typed binding for the view_holder_request_box_request layout, exposing eleven views
 * and a nullable RequestBoxRequestViewModel variable that the concrete subclass turns into view
 * state. The inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind with that layout id. When no component is given, they default to
 * DataBindingUtil.getDefaultComponent(). Callers hand over the model through setViewModel, and
 * getViewModel only reads back the stored field.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestViewModel;

public abstract class ViewHolderRequestBoxRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView afterTranslationTextView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView completeImageView;

  @NonNull
  public final TextView createdAtTextView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView othersImageView;

  @NonNull
  public final DotImageView profileImageView;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView translatedTextTextView;

  @NonNull
  public final LinearLayout translationContainer;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Stored by the subclass's setViewModel before it schedules a rebind. Null is allowed and leaves
   * every bound view at its default value on the next pass.
   */
  @Bindable
  protected RequestBoxRequestViewModel mViewModel;

  /**
   * Each view reference is final and set once here from the array the subclass mapped, so these
   * fields never change for the life of the binding.
   */
  protected ViewHolderRequestBoxRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView afterTranslationTextView, LinearLayout buttonContainer,
      ImageView completeImageView, TextView createdAtTextView, ImageView deleteImageView,
      ImageView othersImageView, DotImageView profileImageView, TextView textTextView,
      TextView translatedTextTextView, LinearLayout translationContainer, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterTranslationTextView = afterTranslationTextView;
    this.buttonContainer = buttonContainer;
    this.completeImageView = completeImageView;
    this.createdAtTextView = createdAtTextView;
    this.deleteImageView = deleteImageView;
    this.othersImageView = othersImageView;
    this.profileImageView = profileImageView;
    this.textTextView = textTextView;
    this.translatedTextTextView = translatedTextTextView;
    this.translationContainer = translationContainer;
    this.userNameTextView = userNameTextView;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable RequestBoxRequestViewModel viewModel);

  @Nullable
  public RequestBoxRequestViewModel getViewModel() {
    // Returns whatever was last set, or null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static ViewHolderRequestBoxRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false, root only supplies layout parameters and the
    // returned view is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderRequestBoxRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderRequestBoxRequestBinding>inflateInternal(inflater, R.layout.view_holder_request_box_request, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderRequestBoxRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderRequestBoxRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root view is detached and carries
    // no parent layout parameters.
    return ViewDataBinding.<ViewHolderRequestBoxRequestBinding>inflateInternal(inflater, R.layout.view_holder_request_box_request, null, false, component);
  }

  public static ViewHolderRequestBoxRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderRequestBoxRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (ViewHolderRequestBoxRequestBinding)bind(component, view, R.layout.view_holder_request_box_request);
  }
}
