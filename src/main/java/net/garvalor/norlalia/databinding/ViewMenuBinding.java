package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;

/**
 * Typed holder for the views of R.layout.view_menu. Each field refers to one view for the life of
 * the binding.
 */
public abstract class ViewMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DotTextView copyTextView;

  @NonNull
  public final DotTextView deleteTextView;

  @NonNull
  public final MaterialCardView menuContainer;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  protected ViewMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, DotTextView copyTextView, DotTextView deleteTextView,
      MaterialCardView menuContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.copyTextView = copyTextView;
    this.deleteTextView = deleteTextView;
    this.menuContainer = menuContainer;
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The parent view, or null.
   * @param attachToRoot Whether the inflated view will be a child of the given root view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewMenuBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the view is added to root. In either case, root supplies layout
    // params when it is not null.
    return (ViewMenuBinding)ViewDataBinding.<ViewMenuBinding>inflateInternal(inflater, R.layout.view_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout params come from no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewMenuBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, layout_ attributes on the top view are ignored.
    return (ViewMenuBinding)ViewDataBinding.<ViewMenuBinding>inflateInternal(inflater, R.layout.view_menu, null, false, bindingComponent);
  }

  public static ViewMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param view The view for the component.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewMenuBinding for the inflated layout.
   */
  @Deprecated
  public static ViewMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the top view of a view_menu layout, because the binding is created for that
    // layout id before the cast.
    return (ViewMenuBinding)bind(bindingComponent, view, R.layout.view_menu);
  }
}
