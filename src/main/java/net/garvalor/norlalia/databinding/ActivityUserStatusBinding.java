/*
 * Gives typed access to the back button, title, fragment container, toolbar and ads footer of the
 * activity_user_status layout, plus a nullable UserStatusActivityViewModel variable. All inflate
 * and bind factories pass that one layout id to ViewDataBinding. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.ui.me.warning.UserStatusActivityViewModel;

/**
 * setViewModel is abstract, so only a subclass can be instantiated; the factories return it under
 * this type.
 */
public abstract class ActivityUserStatusBinding extends ViewDataBinding {

    @NonNull
    public final FooterAdsView adsView;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Holds the model last stored by the subclass. It is null until one is set, and getViewModel
     * hands it back unchanged.
     */
    @Bindable
    protected UserStatusActivityViewModel mViewModel;

    /**
     * The first three arguments go straight to ViewDataBinding. The five views are assigned, in
     * argument order, to the public final fields of the same names.
     */
    protected ActivityUserStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
          FooterAdsView adsView, ImageView backImageView, FrameLayout fragmentContainer, TextView titleTextView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsView = adsView;
        this.backImageView = backImageView;
        this.fragmentContainer = fragmentContainer;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable UserStatusActivityViewModel viewModel);

    @Nullable
    public UserStatusActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUserStatusBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserStatusBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument form, always with the
        // activity_user_status layout id.
        return ViewDataBinding.<ActivityUserStatusBinding>inflateInternal(inflater, R.layout.activity_user_status, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserStatusBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Passes a null root and attach false, so the caller must place the returned root view
        // itself.
        return ViewDataBinding.<ActivityUserStatusBinding>inflateInternal(inflater, R.layout.activity_user_status, null, false, component);
    }

    public static ActivityUserStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
        return (ActivityUserStatusBinding)bind(component, view, R.layout.activity_user_status);
    }
}
