package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;

/**
 * Generated base for the view_frame_image layout, holding three DotImageView references and no
 * binding variables.
 */
public abstract class ViewFrameImageBinding extends ViewDataBinding {

    @NonNull
    public final DotImageView imageView1;
    @NonNull
    public final DotImageView imageView2;
    @NonNull
    public final DotImageView imageView3;

    /**
     * The three image views are stored in the order received. Subclasses must pass them as
     * imageView1, imageView2, imageView3.
     */
    protected ViewFrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount, DotImageView imageView1, DotImageView imageView2, DotImageView imageView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
    }

    @NonNull
    public static ViewFrameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Non-deprecated entry point. It forwards the default DataBindingComponent, and
        // attachToRoot behaves as in LayoutInflater.inflate.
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
    public static ViewFrameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_frame_image and returns the binding attached to its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_frame_image, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFrameImageBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ViewFrameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the root element's layout params are not applied until the
        // view is attached somewhere.
        return ViewDataBinding.<ViewFrameImageBinding>inflateInternal(inflater, R.layout.view_frame_image, null, false, component);
    }

    public static ViewFrameImageBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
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
    public static ViewFrameImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_frame_image layout for this cast to hold.
        return (ViewFrameImageBinding)bind(component, view, R.layout.view_frame_image);
    }
}
