/*
 * Holds the two views of the view_holder_my_palette_colors layout, a RecyclerView and a
 * DotTextView, and offers inflate and bind entry points that all end in ViewDataBinding with that
 * layout id. It declares no view model and no setter, so the caller must put content into both
 * views directly.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.component.DotTextView;

public abstract class ViewHolderDorsaVanColorsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView colorsRecyclerView;
    @NonNull
    public final DotTextView titleTextView;
    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
     * each view is assigned once to a final field.
     */
    protected ViewHolderDorsaVanColorsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView colorsRecyclerView
        , DotTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorsRecyclerView = colorsRecyclerView;
        this.titleTextView = titleTextView;
    }
    @NonNull
    public static ViewHolderDorsaVanColorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderDorsaVanColorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root; a non-null root also supplies
        // the layout params.
        return ViewDataBinding.<ViewHolderDorsaVanColorsBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_my_palette_colors, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderDorsaVanColorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderDorsaVanColorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is unattached until the caller adds it.
        return ViewDataBinding.<ViewHolderDorsaVanColorsBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_my_palette_colors, null, false, component);
    }
    public static ViewHolderDorsaVanColorsBinding bind(@NonNull View view) {
        // The view must be the root of a view_holder_my_palette_colors layout; the cast relies on
        // bind returning a binding of this class for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHolderDorsaVanColorsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHolderDorsaVanColorsBinding)bind(component, view, net.garvalor.norlalia.R.layout.view_holder_my_palette_colors);
    }
}
