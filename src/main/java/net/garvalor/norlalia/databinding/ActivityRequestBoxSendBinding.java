/*
 * Holds typed references to the request-box send screen's views and the RequestBoxSendViewModel
 * they show, and supplies static factories that inflate or bind the activity_request_box_send
 * layout. Each factory passes either a caller-given component or DataBindingUtil's default one
 * into ViewDataBinding, which returns a concrete subclass such as
 * ActivityRequestBoxSendBindingImpl. That subclass fills the six view fields and implements
 * setViewModel.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.user.requestbox.send.RequestBoxSendViewModel;

public abstract class ActivityRequestBoxSendBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final DotImageView profileImageView;

    @NonNull
    public final TextView requestBoxTextTextView;

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Written only by the subclass's setViewModel and null until a model is set; getViewModel
     * returns it unchecked.
     */
    @Bindable
    protected RequestBoxSendViewModel mViewModel;

    /**
     * The six views arrive already located and stay fixed for the binding's life; the local field
     * count goes straight to ViewDataBinding.
     */
    protected ActivityRequestBoxSendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImageView, EditText editText, DotImageView profileImageView, TextView requestBoxTextTextView, TextView sendButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.editText = editText;
        this.profileImageView = profileImageView;
        this.requestBoxTextTextView = requestBoxTextTextView;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable RequestBoxSendViewModel viewModel);

    @Nullable
    public RequestBoxSendViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Fills in the default component and defers to the deprecated four-argument form, which names
     * activity_request_box_send as the layout.
     */
    @NonNull
    public static ActivityRequestBoxSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestBoxSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_box_send, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller attaches the returned root itself.
     */
    @NonNull
    public static ActivityRequestBoxSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRequestBoxSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_box_send, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component; the
     * two-argument form casts the result to this type.
     */
    public static ActivityRequestBoxSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRequestBoxSendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRequestBoxSendBinding) bind(component, view, R.layout.activity_request_box_send);
    }
}
