/*
 * Declares the typed binding for the blocked-or-muted count list item. It holds only the bindable
 * BlockedOrMutedCountViewModel and exposes no views as fields. Its static inflate and bind helpers
 * pass R.layout.view_holder_blocked_or_muted_count to ViewDataBinding, so the data-binding mapper
 * builds the matching subclass.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedCountViewModel;

public abstract class ViewHolderBlockedOrMutedCountBinding extends ViewDataBinding {
    /**
     * The subclass's setViewModel writes this field; it stays null until a model is set.
     */
    @Bindable
    protected BlockedOrMutedCountViewModel mViewModel;

    /**
     * There are no view fields to pass. _localFieldCount is the number of observer slots the
     * subclass needs.
     */
    protected ViewHolderBlockedOrMutedCountBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Callers set the model through this method rather than the field, so the subclass can
     * schedule the view update.
     */
    public abstract void setViewModel(@Nullable BlockedOrMutedCountViewModel viewModel);

    @Nullable
    public BlockedOrMutedCountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewHolderBlockedOrMutedCountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderBlockedOrMutedCountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot goes to the LayoutInflater: when it is false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ViewHolderBlockedOrMutedCountBinding>inflateInternal(inflater, R.layout.view_holder_blocked_or_muted_count, root, attachToRoot, component);
    }

    @NonNull
    public static ViewHolderBlockedOrMutedCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderBlockedOrMutedCountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root gets layout parameters only when it is later added to a
        // container.
        return ViewDataBinding.<ViewHolderBlockedOrMutedCountBinding>inflateInternal(inflater, R.layout.view_holder_blocked_or_muted_count, null, false, component);
    }

    @NonNull
    public static ViewHolderBlockedOrMutedCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHolderBlockedOrMutedCountBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of an inflated view_holder_blocked_or_muted_count
        // layout.
        return (ViewHolderBlockedOrMutedCountBinding)bind(component, view, R.layout.view_holder_blocked_or_muted_count);
    }
}
