/*
 * Exposes the reply-threads layout's back image, RecyclerView, title text and AppCompat toolbar as
 * final fields. It also provides the static inflate and bind methods that produce a binding for
 * activity_reply_threads. The short overloads fill in DataBindingUtil's default component and call
 * the deprecated ones, which do the work and cast the result to this abstract type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;

public abstract class ActivityReplyThreadsBinding extends ViewDataBinding {

public final ImageView backImageView;
  public final RecyclerView recyclerView;
  public final TextView titleTextView;
  public final Toolbar toolBar;
  /**
   * The views arrive already looked up by the subclass, and _localFieldCount goes to the base
   * class unchanged.
   */
  protected ActivityReplyThreadsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView backImageView
      , RecyclerView recyclerView
      , TextView titleTextView
      , Toolbar toolBar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.toolBar = toolBar;
  }
  public static ActivityReplyThreadsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityReplyThreadsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated hierarchy is added to root; in either case the cast
    // relies on the layout's binding being of this type.
    return (ActivityReplyThreadsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reply_threads, root, attachToRoot, bindingComponent);
  }
  public static ActivityReplyThreadsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityReplyThreadsBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return (ActivityReplyThreadsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reply_threads, null, false, bindingComponent);
  }
  public static ActivityReplyThreadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityReplyThreadsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an activity_reply_threads hierarchy for the cast to hold.
    return (ActivityReplyThreadsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_reply_threads);
  }
}
