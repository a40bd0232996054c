/*
 * Gives callers typed access to the views of the view_holder_my_palette layout and to entry points
 * for getting a binding for it. The inflate overloads build a new view tree, and the bind
 * overloads attach to a tree that already exists. Every one of them ends in ViewDataBinding,
 * called with this layout id. The concrete subclass fills the view fields through the protected
 * constructor and supplies setViewModel; getViewModel only reads back the field that setViewModel
 * writes.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.component.DotSquareImageView;
import net.garvalor.norlalia.component.SquareColorChartView;
import net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanViewModel;

/**
 * Base binding for the view_holder_my_palette layout: exposes its seven views and holds the
 * DorsaVanViewModel an implementation binds.
 */
public abstract class ViewHolderDorsaVanBinding extends ViewDataBinding {
    @Bindable
    protected DorsaVanViewModel mViewModel;
    @NonNull
    public final TextView authorTextView;
    @NonNull
    public final SquareColorChartView colorPalette;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final DotSquareImageView imageView;
    @NonNull
    public final ImageView menuImageView;
    @NonNull
    public final TextView titleTextView;
    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
     * the implementation passes 1, for its single observed LiveData.
     */
    protected ViewHolderDorsaVanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView authorTextView
        , SquareColorChartView colorPalette
        , ConstraintLayout container
        , TextView descriptionTextView
        , DotSquareImageView imageView
        , ImageView menuImageView
        , TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorTextView = authorTextView;
        this.colorPalette = colorPalette;
        this.container = container;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.menuImageView = menuImageView;
        this.titleTextView = titleTextView;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views change on
     * the next binding pass and not during this call.
     */
    public abstract void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanViewModel ViewModel);
    @Nullable
    public net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewHolderDorsaVanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderDorsaVanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated row is added to root; a non-null root also
        // supplies layout params for the row's root view.
        return ViewDataBinding.<ViewHolderDorsaVanBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_my_palette, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderDorsaVanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderDorsaVanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and false, so the returned root is unattached and the caller
        // must add it to a parent.
        return ViewDataBinding.<ViewHolderDorsaVanBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_my_palette, null, false, component);
    }
    public static ViewHolderDorsaVanBinding bind(@NonNull View view) {
        // The view must be the root of a view_holder_my_palette layout, because the layout id
        // decides which views are mapped into the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHolderDorsaVanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHolderDorsaVanBinding)bind(component, view, net.garvalor.norlalia.R.layout.view_holder_my_palette);
    }
}
