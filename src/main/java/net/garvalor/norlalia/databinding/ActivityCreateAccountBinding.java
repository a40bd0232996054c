/*
 * Declares the typed binding for the create-account layout. It holds six public final view
 * references, set once by the constructor, and static helpers that either inflate
 * R.layout.activity_create_account or attach to an existing view, then return the binding. Each
 * short overload fills in DataBindingUtil's default component and delegates to the deprecated
 * overload that takes an explicit component.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.InfoView;

public abstract class ActivityCreateAccountBinding extends ViewDataBinding {
    @NonNull
    public final Button createAccountButton;

    @NonNull
    public final InfoView infoView;

    @NonNull
    public final EditText mailAddressEditText;

    @NonNull
    public final TextInputLayout mailAddressTextInputLayout;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final TextInputLayout passwordTextInputLayout;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the concrete subclass passes 0 because it
     * observes nothing.
     */
    protected ActivityCreateAccountBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, Button createAccountButton,
                                           InfoView infoView, EditText mailAddressEditText,
                                           TextInputLayout mailAddressTextInputLayout,
                                           EditText passwordEditText,
                                           TextInputLayout passwordTextInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.createAccountButton = createAccountButton;

        this.infoView = infoView;

        this.mailAddressEditText = mailAddressEditText;

        this.mailAddressTextInputLayout = mailAddressTextInputLayout;

        this.passwordEditText = passwordEditText;

        this.passwordTextInputLayout = passwordTextInputLayout;
    }

    public static ActivityCreateAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot,
                                                       Object bindingComponent) {
        return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateAccountBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateAccountBinding inflate(LayoutInflater inflater,
                                                       Object bindingComponent) {
        return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, null, false, bindingComponent);
    }

    public static ActivityCreateAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateAccountBinding bind(View view, Object bindingComponent) {
        // Binds to a view already inflated from activity_create_account. The layout id tells the
        // base class which binding to build, and the result is cast to this type.
        return (ActivityCreateAccountBinding)bind(bindingComponent, view, R.layout.activity_create_account);
    }
}
