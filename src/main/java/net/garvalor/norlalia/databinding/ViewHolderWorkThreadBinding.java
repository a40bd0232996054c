/*
 * Declares the typed binding for the view_holder_work_thread layout: twelve non-null view
 * references plus a bindable WorkThreadViewModel, filled in through the constructor by a subclass.
 * The static inflate and bind overloads pick a binding component, defaulting to DataBindingUtil's,
 * and delegate to ViewDataBinding with this layout id, casting the result to this type.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.HeartView;
import net.garvalor.norlalia.component.UserNameView;
import net.garvalor.norlalia.ui.work.detail.WorkThreadViewModel;

public abstract class ViewHolderWorkThreadBinding extends ViewDataBinding {
  @NonNull
  public final TextView afterTranslationTextView;

  @NonNull
  public final DotImageView authorIconImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final Space likeButtonAnchorSpace;

  @NonNull
  public final HeartView likeImageView;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final DotImageView profileImageView;

  @NonNull
  public final TextView replyCountTextView;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView translatedTextTextView;

  @NonNull
  public final LinearLayout translationContainer;

  @NonNull
  public final UserNameView userNameTextView;

  @Bindable
  protected WorkThreadViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observer slots from it. Each
   * view argument is stored into the field of the same name, so callers must keep the parameter
   * order.
   */
  protected ViewHolderWorkThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afterTranslationTextView, DotImageView authorIconImageView, TextView dateTextView,
      Space likeButtonAnchorSpace, HeartView likeImageView, ImageView menuImageView,
      DotImageView profileImageView, TextView replyCountTextView, TextView textTextView,
      TextView translatedTextTextView, LinearLayout translationContainer,
      UserNameView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterTranslationTextView = afterTranslationTextView;
    this.authorIconImageView = authorIconImageView;
    this.dateTextView = dateTextView;
    this.likeButtonAnchorSpace = likeButtonAnchorSpace;
    this.likeImageView = likeImageView;
    this.menuImageView = menuImageView;
    this.profileImageView = profileImageView;
    this.replyCountTextView = replyCountTextView;
    this.textTextView = textTextView;
    this.translatedTextTextView = translatedTextTextView;
    this.translationContainer = translationContainer;
    this.userNameTextView = userNameTextView;
  }

  /**
   * Left to a subclass, which decides how the model reaches mViewModel and the views.
   */
  public abstract void setViewModel(@Nullable WorkThreadViewModel viewModel);

  @Nullable
  public WorkThreadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderWorkThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so no parent is given and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderWorkThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewHolderWorkThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. The cast throws
    // ClassCastException if the layout's binding is not of this type.
    return (ViewHolderWorkThreadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_work_thread, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewHolderWorkThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return (ViewHolderWorkThreadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_work_thread, null, false, bindingComponent);
  }

  @NonNull
  public static ViewHolderWorkThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewHolderWorkThreadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is expected to be the root of an inflated view_holder_work_thread layout, since the
    // layout id passed here selects the binding.
    return (ViewHolderWorkThreadBinding)bind(bindingComponent, view, R.layout.view_holder_work_thread);
  }
}
