/*
 * Declares the typed binding for the add-frame list item, exposing the border view and the
 * container found in that layout. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_holder_animation_simple_add_frame.
 * The data-binding mapper therefore returns whichever concrete subclass it builds for that layout,
 * and that subclass supplies the views and the binding logic.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class ViewHolderAnimationSimpleAddFrameBinding extends ViewDataBinding {
    @NonNull
    public final View activeBorderView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The views arrive already resolved from the layout. _localFieldCount is the number of
     * observer slots the subclass will use.
     */
    protected ViewHolderAnimationSimpleAddFrameBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View activeBorderView, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeBorderView = activeBorderView;
        this.container = container;
    }

    @NonNull
    public static ViewHolderAnimationSimpleAddFrameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderAnimationSimpleAddFrameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot goes to the LayoutInflater: when it is false, root only supplies layout
        // parameters. The cast holds because the layout id selects this binding.
        return ViewDataBinding.<ViewHolderAnimationSimpleAddFrameBinding>inflateInternal(inflater, R.layout.view_holder_animation_simple_add_frame, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHolderAnimationSimpleAddFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderAnimationSimpleAddFrameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root view gets layout parameters only when it is later added to a
        // container.
        return ViewDataBinding.<ViewHolderAnimationSimpleAddFrameBinding>inflateInternal(inflater, R.layout.view_holder_animation_simple_add_frame, null, false, component);
    }

    @NonNull
    public static ViewHolderAnimationSimpleAddFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderAnimationSimpleAddFrameBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of an inflated view_holder_animation_simple_add_frame layout for
        // the cast to hold.
        return (ViewHolderAnimationSimpleAddFrameBinding)bind(component, view, R.layout.view_holder_animation_simple_add_frame);
    }
}
