/*
 * Declares the warning header's binding: three public view references, a protected view model slot
 * and static factories that inflate the header layout or attach to an existing view. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. That overload then calls into ViewDataBinding with the
 * header layout id. Subclasses supply setViewModel.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.me.warning.UserWarningHeaderViewModel;

public abstract class ViewHolderUserWarningHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountStatusMessageTextView;
    @NonNull
    public final TextView accountStatusTextView;
    @NonNull
    public final DotImageView imageView;
    /**
     * Null until a subclass assigns it; getViewModel returns whatever was last stored here.
     */
    @Bindable
    protected UserWarningHeaderViewModel mViewModel;

    /**
     * The views are stored exactly as passed, and _localFieldCount is handed to ViewDataBinding
     * unchanged.
     */
    protected ViewHolderUserWarningHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountStatusMessageTextView, TextView accountStatusTextView, DotImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountStatusMessageTextView = accountStatusMessageTextView;
        this.accountStatusTextView = accountStatusTextView;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable UserWarningHeaderViewModel viewModel);

    @Nullable
    public UserWarningHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewHolderUserWarningHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers that do not pass a component get the default one set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderUserWarningHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the new view is
        // not added to it.
        return ViewDataBinding.<ViewHolderUserWarningHeaderBinding>inflateInternal(inflater, R.layout.view_holder_user_warning_header, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderUserWarningHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderUserWarningHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return ViewDataBinding.<ViewHolderUserWarningHeaderBinding>inflateInternal(inflater, R.layout.view_holder_user_warning_header, null, false, component);
    }
    @NonNull
    public static ViewHolderUserWarningHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderUserWarningHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the header layout.
        return (ViewHolderUserWarningHeaderBinding)bind(component, view, R.layout.view_holder_user_warning_header);
    }
}
