/*
 * Declares the view references and the view model slot for the following-tags layout, plus static
 * factories that inflate or bind R.layout.activity_following_tags. The overloads without a
 * component argument pass DataBindingUtil's default component to the ones that take it. The result
 * of each factory is cast to this type.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFollowingTagsBinding extends ViewDataBinding {
    @NonNull
    public final net.garvalor.norlalia.component.FooterAdsView adsView;
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Holds the view model last passed to setViewModel; it is null until set and is what
     * getViewModel returns.
     */
    @Bindable
    protected net.garvalor.norlalia.ui.me.followingtags.FollowingTagsViewModel mViewModel;
    /**
     * The local field count sets how many observable values the subclass can register.
     */
    protected ActivityFollowingTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.garvalor.norlalia.component.FooterAdsView adsView
        , ImageView backImageView
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsView = adsView;
        this.backImageView = backImageView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    /**
     * The concrete binding stores the view model here and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable net.garvalor.norlalia.ui.me.followingtags.FollowingTagsViewModel viewModel);
    @Nullable
    public net.garvalor.norlalia.ui.me.followingtags.FollowingTagsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityFollowingTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFollowingTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityFollowingTagsBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.activity_following_tags, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFollowingTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFollowingTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is never attached and gets no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityFollowingTagsBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.activity_following_tags, null, false, component);
    }
    @NonNull
    public static ActivityFollowingTagsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFollowingTagsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from activity_following_tags for the returned binding
        // to hold these views.
        return (ActivityFollowingTagsBinding)bind(component, view, net.garvalor.norlalia.R.layout.activity_following_tags);
    }
}
