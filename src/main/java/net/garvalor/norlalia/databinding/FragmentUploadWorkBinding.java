/*
 * Exposes the views of the fragment_upload_work layout and holds the UploadWorkViewModel bound to
 * it. Subclasses fill the view fields through the constructor and store the model in mViewModel
 * when setViewModel is called. getViewModel reads the stored model back. The static factories
 * inflate or bind through ViewDataBinding with the fragment_upload_work layout id, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.EditWorkInfoView;
import net.garvalor.norlalia.component.InfoView;
import net.garvalor.norlalia.ui.work.post.UploadWorkViewModel;

public abstract class FragmentUploadWorkBinding extends ViewDataBinding {
  @NonNull
  public final DotImageView dotImageView;

  @NonNull
  public final EditWorkInfoView editWorkInfoView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView postTextView;

  @NonNull
  public final FrameLayout postTextViewContainer;

  /**
   * Written by the subclass's setViewModel. It stays null until a model is set, and getViewModel
   * returns null until then.
   */
  @Bindable
  protected UploadWorkViewModel mViewModel;

  /**
   * The parameter order fixes which inflated view lands in which field. Subclasses must cast each
   * entry of their bindings array to the matching parameter type.
   */
  protected FragmentUploadWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotImageView dotImageView, EditWorkInfoView editWorkInfoView, FrameLayout imageContainer,
      InfoView infoView, NestedScrollView nestedScrollView, TextView postTextView,
      FrameLayout postTextViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotImageView = dotImageView;
    this.editWorkInfoView = editWorkInfoView;
    this.imageContainer = imageContainer;
    this.infoView = infoView;
    this.nestedScrollView = nestedScrollView;
    this.postTextView = postTextView;
    this.postTextViewContainer = postTextViewContainer;
  }

  /**
   * A subclass must assign mViewModel here so getViewModel returns the same model, and must
   * schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable UploadWorkViewModel viewModel);

  @Nullable
  public UploadWorkViewModel getViewModel() {
    // Returns the reference last passed to setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentUploadWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Null parent and attachToRoot false give a detached root.
    return (FragmentUploadWorkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_work, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentUploadWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // With attachToRoot true, the new root is added to root before it is returned.
    return (FragmentUploadWorkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_work, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static FragmentUploadWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadWorkBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The layout id lets ViewDataBinding pick the binding class for a view inflated from
    // fragment_upload_work.
    return (FragmentUploadWorkBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_upload_work);
  }
}
