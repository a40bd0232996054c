/*
 * Creates or attaches a view binding for the fragment_select_canvas_size layout and exposes its
 * container and recyclerView views as fields. Callers either inflate a new view tree through the
 * inflate overloads or wrap an already inflated view through bind, and each shorter overload fills
 * in the default binding component before delegating.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;

public abstract class FragmentSelectCanvasSizeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views are supplied by the subclass, which finds them in the layout, so both fields are set
   * once here and stay fixed for the binding's life.
   */
  protected FragmentSelectCanvasSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSelectCanvasSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCanvasSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCanvasSizeBinding>inflateInternal(inflater, R.layout.fragment_select_canvas_size, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCanvasSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCanvasSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached to
    // anything, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentSelectCanvasSizeBinding>inflateInternal(inflater, R.layout.fragment_select_canvas_size, null, false, component);
  }

  public static FragmentSelectCanvasSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCanvasSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (FragmentSelectCanvasSizeBinding)bind(component, view, R.layout.fragment_select_canvas_size);
  }
}
