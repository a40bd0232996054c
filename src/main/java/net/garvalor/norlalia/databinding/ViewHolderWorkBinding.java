/*
 * Declares the work row binding, which exposes a single WorkThumbnailView and no bindable
 * variables. Static factories inflate the work layout or attach to an existing view. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to a
 * deprecated overload that calls ViewDataBinding with the work layout id.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.work.WorkThumbnailView;

public abstract class ViewHolderWorkBinding extends ViewDataBinding {
    @NonNull
    public final WorkThumbnailView workThumbnailView;

    /**
     * The thumbnail view is stored as given and _localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected ViewHolderWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, WorkThumbnailView workThumbnailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.workThumbnailView = workThumbnailView;
    }

    @NonNull
    public static ViewHolderWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only provides layout parameters and the new view is
        // not added to it.
        return ViewDataBinding.<ViewHolderWorkBinding>inflateInternal(inflater, R.layout.view_holder_work, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used and nothing is attached, so the root gets no parent layout parameters.
        return ViewDataBinding.<ViewHolderWorkBinding>inflateInternal(inflater, R.layout.view_holder_work, null, false, component);
    }
    @NonNull
    public static ViewHolderWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderWorkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the work layout.
        return (ViewHolderWorkBinding)bind(component, view, R.layout.view_holder_work);
    }
}
