/*
 * Gives typed access to the five views of one tutorial pager page: a message, previous and next
 * labels, and two DotImageView images. The static inflate and bind overloads reach ViewDataBinding
 * with the fragment_tutorial_pager_item layout id and cast the result to this type. The overloads
 * without a component use DataBindingUtil's default component. No variables are declared, so
 * callers set text and images on the fields directly.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;

public abstract class FragmentTutorialPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final DotImageView pickoImageView;

  @NonNull
  public final TextView previousTextView;

  @NonNull
  public final DotImageView tutorialImageView;

  /**
   * Subclasses pass the views already found in the layout, in this parameter order.
   * _localFieldCount goes unchanged to the base class, which uses it to size its observed-field
   * tracking.
   */
  protected FragmentTutorialPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageTextView, TextView nextTextView,
      DotImageView pickoImageView, TextView previousTextView, DotImageView tutorialImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTextView = messageTextView;
    this.nextTextView = nextTextView;
    this.pickoImageView = pickoImageView;
    this.previousTextView = previousTextView;
    this.tutorialImageView = tutorialImageView;
  }

  @NonNull
  public static FragmentTutorialPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, using the default component set in
    // DataBindingUtil, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates without a parent, so the page root has no parent layout params until a container
    // adds it.
    return (FragmentTutorialPagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorial_pager_item, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentTutorialPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with a parent lets the root pick up layout params from root, even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // Same call as the parentless overload, plus the parent and attach flag.
    return (FragmentTutorialPagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorial_pager_item, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static FragmentTutorialPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPagerItemBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The view has to come from fragment_tutorial_pager_item, or the lookup cannot produce this
    // binding type.
    return (FragmentTutorialPagerItemBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_tutorial_pager_item);
  }
}
