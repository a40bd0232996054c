/*
 * Abstract binding for the view_holder_canvas_size layout. It exposes that layout's TextView and
 * holds a CanvasSizeViewModel. Every inflate and bind overload passes the layout id to
 * ViewDataBinding, using DataBindingUtil's default component when none is supplied, and casts the
 * result to this type. Subclasses implement setViewModel; getViewModel returns the stored field.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCanvasSizeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    /**
     * Written by the subclass in setViewModel and read back through getViewModel.
     */
    @Bindable
    protected net.garvalor.norlalia.ui.draw.create.CanvasSizeViewModel mViewModel;

    protected ViewHolderCanvasSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView textView) {
        // _localFieldCount is the number of observed values; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.create.CanvasSizeViewModel viewModel);
    @Nullable
    public net.garvalor.norlalia.ui.draw.create.CanvasSizeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewHolderCanvasSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderCanvasSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout under root, attaching only when attachToRoot is true.
        return (ViewHolderCanvasSizeBinding)ViewDataBinding.inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_canvas_size, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderCanvasSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderCanvasSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add the root view itself.
        return (ViewHolderCanvasSizeBinding)ViewDataBinding.inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_canvas_size, null, false, component);
    }
    public static ViewHolderCanvasSizeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHolderCanvasSizeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view to this layout id; component may be null.
        return (ViewHolderCanvasSizeBinding)bind(component, view, net.garvalor.norlalia.R.layout.view_holder_canvas_size);
    }
}
