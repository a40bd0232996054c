/*
 * Declares the typed binding for one frame item in the simple animation timeline. It exposes the
 * border, background-colour, container and FrameImageView views, and holds the bindable
 * AnimationSimpleFrameViewModel that the subclass turns into view state. The static inflate and
 * bind helpers all pass R.layout.view_holder_animation_simple_frame to ViewDataBinding. The
 * returned object is whichever subclass the data-binding mapper builds for that layout.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.animation.FrameImageView;

public abstract class ViewHolderAnimationSimpleFrameBinding extends ViewDataBinding {
    @NonNull
    public final View activeBorderView;

    @NonNull
    public final View backgroundColorView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameImageView frameImageView;

    /**
     * This is protected so the subclass's setViewModel can write it before scheduling a rebind. It
     * stays null until a model is set.
     */
    @Bindable
    protected net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel mViewModel;

    /**
     * The views arrive already resolved by the subclass from the layout's binding slots.
     */
    protected ViewHolderAnimationSimpleFrameBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View activeBorderView, View backgroundColorView,
        ConstraintLayout container, FrameImageView frameImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeBorderView = activeBorderView;
        this.backgroundColorView = backgroundColorView;
        this.container = container;
        this.frameImageView = frameImageView;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind rather than
     * updating the views immediately.
     */
    public abstract void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel viewModel);

    /**
     * This returns the last model set, or null before any setViewModel call.
     */
    @Nullable
    public net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewHolderAnimationSimpleFrameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderAnimationSimpleFrameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot goes to the LayoutInflater: when it is false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ViewHolderAnimationSimpleFrameBinding>inflateInternal(inflater, R.layout.view_holder_animation_simple_frame, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHolderAnimationSimpleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderAnimationSimpleFrameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root gets layout parameters only when it is later added to a
        // container.
        return ViewDataBinding.<ViewHolderAnimationSimpleFrameBinding>inflateInternal(inflater, R.layout.view_holder_animation_simple_frame, null, false, component);
    }

    @NonNull
    public static ViewHolderAnimationSimpleFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderAnimationSimpleFrameBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of an inflated view_holder_animation_simple_frame
        // layout.
        return (ViewHolderAnimationSimpleFrameBinding)bind(component, view, R.layout.view_holder_animation_simple_frame);
    }
}
