/*
 * Exposes the five bound views of the view_holder_my_draw layout and holds the MyDrawViewModel
 * that the subclass binds. Every static entry point ends in ViewDataBinding with the
 * view_holder_my_draw layout id: inflate builds a new tree, and bind attaches to an existing one.
 * The subclass supplies setViewModel, which writes mViewModel and schedules the refresh;
 * getViewModel only returns that field.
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

import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel;

public abstract class ViewHolderMyDrawBinding extends ViewDataBinding {
    @Bindable
    protected MyDrawViewModel mViewModel;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final DotImageView imageView;
    @NonNull
    public final ImageView menuImageView;
    @NonNull
    public final TextView sizeTextView;
    @NonNull
    public final TextView titleTextView;
    /**
     * Each view is assigned once to a final field; _localFieldCount goes to ViewDataBinding to
     * size its table of observed fields.
     */
    protected ViewHolderMyDrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , DotImageView imageView
        , ImageView menuImageView
        , TextView sizeTextView
        , TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.menuImageView = menuImageView;
        this.sizeTextView = sizeTextView;
        this.titleTextView = titleTextView;
    }
    /**
     * Implementations must also request a rebind, because no view changes at the moment the model
     * is set.
     */
    public abstract void setViewModel(@Nullable MyDrawViewModel ViewModel);
    @Nullable
    public MyDrawViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewHolderMyDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderMyDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root; a non-null root also supplies the
        // layout params.
        return ViewDataBinding.<ViewHolderMyDrawBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_my_draw, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderMyDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderMyDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root.
        return ViewDataBinding.<ViewHolderMyDrawBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_my_draw, null, false, component);
    }
    public static ViewHolderMyDrawBinding bind(@NonNull View view) {
        // The view must be the root of a view_holder_my_draw layout, because the layout id decides
        // which views are mapped.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHolderMyDrawBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHolderMyDrawBinding)bind(component, view, net.garvalor.norlalia.R.layout.view_holder_my_draw);
    }
}
