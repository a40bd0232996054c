/*
 * Abstract binding for the view_holder_blocked_or_muted_user layout. It exposes the row's Button
 * and DotImageView and holds a BlockedOrMutedUserItemViewModel. Every static inflate and bind
 * overload passes that layout id to ViewDataBinding, using DataBindingUtil's default component
 * when the caller gives none, and casts the result to this type. Subclasses decide how
 * setViewModel stores the model and refreshes the views; getViewModel just returns the stored
 * field.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderBlockedOrMutedUserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final net.garvalor.norlalia.component.DotImageView profileImageImageView;
    @Bindable
    protected net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedUserItemViewModel mViewModel;

    protected ViewHolderBlockedOrMutedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button button, net.garvalor.norlalia.component.DotImageView profileImageImageView) {
        // _localFieldCount tells the base class how many observed values to track; the
        // implementation passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.profileImageImageView = profileImageImageView;
    }
    /**
     * Implementations store the model and schedule a rebind so the row reflects it.
     */
    public abstract void setViewModel(@Nullable net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedUserItemViewModel viewModel);
    @Nullable
    public net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedUserItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewHolderBlockedOrMutedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderBlockedOrMutedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout under root, attaching it only when
        // attachToRoot is true. The cast assumes the binding for that layout is a subtype of this
        // class.
        return (ViewHolderBlockedOrMutedUserBinding)ViewDataBinding.inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_blocked_or_muted_user, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderBlockedOrMutedUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderBlockedOrMutedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the row standalone, so no parent is used
        // to build its layout params.
        return (ViewHolderBlockedOrMutedUserBinding)ViewDataBinding.inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_blocked_or_muted_user, null, false, component);
    }
    public static ViewHolderBlockedOrMutedUserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHolderBlockedOrMutedUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, checked against the same layout id; the component
        // argument may be null.
        return (ViewHolderBlockedOrMutedUserBinding)bind(component, view, net.garvalor.norlalia.R.layout.view_holder_blocked_or_muted_user);
    }
}
