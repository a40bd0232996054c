package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Generated base for the view_footer_ads layout. It exposes the three views with ids and declares
 * no binding variables.
 */
public abstract class ViewFooterAdsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adsContainer;
    @NonNull
    public final ConstraintLayout adsRootContainer;
    @NonNull
    public final View borderView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The shown
     * implementation passes 0.
     */
    protected ViewFooterAdsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adsContainer, ConstraintLayout adsRootContainer, View borderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.adsRootContainer = adsRootContainer;
        this.borderView = borderView;
    }

    @NonNull
    public static ViewFooterAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. attachToRoot has the same meaning as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     * Use the version that does not take a DataBindingComponent and uses the default
     * one instead.
     *
     * @deprecated
     * @param inflater The LayoutInflater that is used to inflate the view
     * @param root nullable. An optional view to be the parent of the generated hierarchy.
     * @param attachToRoot whether the inflated hierarchy should be attached to the root parameter?
     * @param component The DataBindingComponent or null.
     * @return  The binding for the inflated hierarchy.
     */
    @Deprecated
    @NonNull
    public static ViewFooterAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the footer layout and returns the binding created for its root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_footer_ads, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFooterAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     * Use the version that does not take a DataBindingComponent and uses the default
     * one instead.
     *
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ViewFooterAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout params of the layout's root element are not applied
        // until it is added to a parent.
        return ViewDataBinding.<ViewFooterAdsBinding>inflateInternal(inflater, R.layout.view_footer_ads, null, false, component);
    }

    public static ViewFooterAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     * Use the version that does not take a DataBindingComponent and uses the default
     * one instead.
     *
     * @deprecated
     */
    @Deprecated
    public static ViewFooterAdsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated view_footer_ads layout for the cast to hold.
        return (ViewFooterAdsBinding)bind(component, view, R.layout.view_footer_ads);
    }
}
