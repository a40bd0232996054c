/*
 * Abstract binding for the view_holder_carousel layout. It exposes a PageControl and an
 * AutoFocusRecyclerView from the project's component package. It declares no bindable variable, so
 * callers set up both views directly. Each inflate and bind overload passes the layout id to
 * ViewDataBinding, using DataBindingUtil's default component when none is supplied, and casts the
 * result to this type.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCarouselBinding extends ViewDataBinding {
    @NonNull
    public final net.garvalor.norlalia.component.PageControl pageControl;
    @NonNull
    public final net.garvalor.norlalia.component.AutoFocusRecyclerView recyclerView;

    protected ViewHolderCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
        net.garvalor.norlalia.component.PageControl pageControl, net.garvalor.norlalia.component.AutoFocusRecyclerView recyclerView) {
        // Both views are final fields set once from the constructor arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.pageControl = pageControl;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ViewHolderCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and follows the four-argument path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout under root, attaching only when attachToRoot is true.
        return (ViewHolderCarouselBinding)ViewDataBinding.inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_carousel, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching it.
        return (ViewHolderCarouselBinding)ViewDataBinding.inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_carousel, null, false, component);
    }
    public static ViewHolderCarouselBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHolderCarouselBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against the carousel layout id; component may be null.
        return (ViewHolderCarouselBinding)bind(component, view, net.garvalor.norlalia.R.layout.view_holder_carousel);
    }
}
