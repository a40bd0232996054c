/*
 * Abstract binding for the view_holder_carousel_anniversary_item layout, exposing its DotImageView
 * and TextView. It declares no bindable variable, so callers fill these views directly through the
 * fields. Each inflate and bind overload passes the layout id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given, and casts the result to this type.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderCarouselAnniversaryItemBinding extends ViewDataBinding {
    @NonNull
    public final net.garvalor.norlalia.component.DotImageView imageView;
    @NonNull
    public final android.widget.TextView textView;

    protected ViewHolderCarouselAnniversaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        net.garvalor.norlalia.component.DotImageView imageView, android.widget.TextView textView) {
        // Both views are final and set once here, so they stay the same for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
    @NonNull
    public static ViewHolderCarouselAnniversaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then follows the same path as the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderCarouselAnniversaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout under root, attaching it only when attachToRoot is true.
        return (ViewHolderCarouselAnniversaryItemBinding)ViewDataBinding.inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_carousel_anniversary_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderCarouselAnniversaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderCarouselAnniversaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment; the caller places the root view.
        return (ViewHolderCarouselAnniversaryItemBinding)ViewDataBinding.inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_carousel_anniversary_item, null, false, component);
    }
    public static ViewHolderCarouselAnniversaryItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHolderCarouselAnniversaryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the same layout id.
        return (ViewHolderCarouselAnniversaryItemBinding)bind(component, view, net.garvalor.norlalia.R.layout.view_holder_carousel_anniversary_item);
    }
}
