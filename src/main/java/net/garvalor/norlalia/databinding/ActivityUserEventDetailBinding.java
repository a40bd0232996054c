/*
 * Gives typed access to the back button, list, toolbar and ads footer of the
 * activity_user_event_detail layout, plus a nullable UserEventDetailViewModel variable. Its static
 * inflate and bind factories all route to ViewDataBinding with that one layout id. The
 * two-argument bind and the three- and one-argument inflate forms supply DataBindingUtil's default
 * component.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailViewModel;

/**
 * setViewModel is abstract, so only a subclass can be instantiated; the factories return it under
 * this type.
 */
public abstract class ActivityUserEventDetailBinding extends ViewDataBinding {

    @NonNull
    public final FooterAdsView adsView;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Holds the model last set by the subclass; null until then, and returned unchanged by
     * getViewModel.
     */
    @Bindable
    protected UserEventDetailViewModel mViewModel;

    /**
     * The first three arguments go straight to ViewDataBinding. The four views are kept in the
     * order given, and each is assigned to the public final field of the same name.
     */
    protected ActivityUserEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
          FooterAdsView adsView, ImageView backImageView, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsView = adsView;
        this.backImageView = backImageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable UserEventDetailViewModel viewModel);

    @Nullable
    public UserEventDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUserEventDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserEventDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument form, with the same layout id.
        return ViewDataBinding.<ActivityUserEventDetailBinding>inflateInternal(inflater, R.layout.activity_user_event_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserEventDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Passes a null root and attach false, so the caller must place the returned root view
        // itself.
        return ViewDataBinding.<ActivityUserEventDetailBinding>inflateInternal(inflater, R.layout.activity_user_event_detail, null, false, component);
    }

    public static ActivityUserEventDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserEventDetailBinding bind(@NonNull View view,
          @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
        return (ActivityUserEventDetailBinding)bind(component, view, R.layout.activity_user_event_detail);
    }
}
