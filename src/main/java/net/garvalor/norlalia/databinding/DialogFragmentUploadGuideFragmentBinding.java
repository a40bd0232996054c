/*
 * Gives typed access to the dialog_fragment_upload_guide_fragment layout without exposing any of
 * its views and without a bindable variable. Instances come from the inflate overloads, which
 * inflate that layout through ViewDataBinding.inflateInternal, or from bind, which attaches to a
 * view already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class DialogFragmentUploadGuideFragmentBinding extends ViewDataBinding {
  /**
   * Has no view fields, so it only forwards the root and the observable slot count to
   * ViewDataBinding.
   */
  protected DialogFragmentUploadGuideFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFragmentUploadGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentUploadGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentUploadGuideFragmentBinding>inflateInternal(inflater, R.layout.dialog_fragment_upload_guide_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentUploadGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentUploadGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // attaches it.
    return ViewDataBinding.<DialogFragmentUploadGuideFragmentBinding>inflateInternal(inflater, R.layout.dialog_fragment_upload_guide_fragment, null, false, component);
  }

  public static DialogFragmentUploadGuideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentUploadGuideFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the library's result for this layout id to this type.
    return (DialogFragmentUploadGuideFragmentBinding)bind(component, view, R.layout.dialog_fragment_upload_guide_fragment);
  }
}
