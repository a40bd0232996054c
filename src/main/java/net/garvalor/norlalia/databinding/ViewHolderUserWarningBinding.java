/*
 * Gives typed access to the three views of the user warning row (container, image and reason text)
 * and holds a bindable UserWarningViewModel. The subclass's setViewModel writes that model and
 * getViewModel reads it. The static inflate overloads inflate view_holder_user_warning and return
 * its binding, while bind wraps a root that is already inflated. The overloads without a component
 * argument delegate with DataBindingUtil's default component.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderUserWarningBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final net.garvalor.norlalia.component.DotImageView imageView;
    @NonNull
    public final android.widget.TextView reasonTextView;
    /**
     * Bindable property; the subclass stores the model here and notifies listeners of the change.
     */
    @Bindable
    protected net.garvalor.norlalia.ui.me.warning.UserWarningViewModel mViewModel;

    protected ViewHolderUserWarningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , net.garvalor.norlalia.component.DotImageView imageView
        , android.widget.TextView reasonTextView
    ) {
        // _localFieldCount comes from the subclass and sizes the table of observables it may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.reasonTextView = reasonTextView;
    }
    /**
     * An implementation must store the model and request a rebind; the views update on the next
     * binding pass.
     */
    public abstract void setViewModel(@Nullable net.garvalor.norlalia.ui.me.warning.UserWarningViewModel viewModel);
    @Nullable
    public net.garvalor.norlalia.ui.me.warning.UserWarningViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewHolderUserWarningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderUserWarningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ViewHolderUserWarningBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_user_warning, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderUserWarningBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderUserWarningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout is inflated detached and without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ViewHolderUserWarningBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.view_holder_user_warning, null, false, component);
    }
    @NonNull
    public static ViewHolderUserWarningBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderUserWarningBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view is the root of a view_holder_user_warning layout.
        return (ViewHolderUserWarningBinding)bind(component, view, net.garvalor.norlalia.R.layout.view_holder_user_warning);
    }
}
