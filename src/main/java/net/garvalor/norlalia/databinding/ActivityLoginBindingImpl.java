/*
 * Connects a LoginViewModel to the login screen in both directions. View-model properties flow
 * into the two text fields, their error layouts and the login button, and text typed into either
 * field is written back through the view-model setters. Each pending change is a bit in
 * mDirtyFlags, set by setViewModel, by property callbacks arriving through onFieldChange, or by
 * invalidateAll. executeBindings later takes and clears that set under the instance lock and
 * touches only the views whose masks intersect it. The constructor must end with invalidateAll so
 * the first pass reads every property and installs the text watchers.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.me.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression get fixed slots 6 and 7 in the array that mapBindings
        // builds; the root and the bound views fill slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forget_password_text_view, 6);
        sViewsWithIds.put(R.id.info_view, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener mailAddressEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mailAddressEditText's text changed: write it back to viewModel.mailAddress
            String textString = TextViewBindingAdapter.getTextString(mailAddressEditText);
            // mViewModel is read when the text changes, not captured, so the watcher installed
            // once keeps writing to whichever view model is current; with no view model the typed
            // text is dropped.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMailAddress(textString);
            }
        }
    };
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // passwordEditText's text changed: write it back to viewModel.password
            String textString = TextViewBindingAdapter.getTextString(passwordEditText);
            // Same write-back as for the mail address: a null view model leaves the edit unsaved.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPassword(textString);
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, slots 0 to 7 as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves registration slot 0, which setViewModel uses to observe the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (net.garvalor.norlalia.component.InfoView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Drops the tags mapBindings used to locate each bound view.
        this.loginButton.setTag(null);
        this.mailAddressEditText.setTag(null);
        this.mailAddressTextInputLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        setRootTag(root);
        // Must come last: it needs the views assigned above, and the 0x40 bit it sets is what
        // makes the first executeBindings install the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask checked in executeBindings,
                // so this one bit forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the only variable id accepted here; any other id is left unset and reported with
        // false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.me.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.me.login.LoginViewModel ViewModel) {
        // Registering before assigning moves observation in slot 0 to the new view model, so its
        // property callbacks reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new view model refreshes all five bound
            // properties, but not the text watchers, which need 0x40.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is ever registered; any other local field id is reported as
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.garvalor.norlalia.ui.me.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.garvalor.norlalia.ui.me.login.LoginViewModel ViewModel, int fieldId) {
        // Each known property id maps to one bit. Id 0 maps to 0x1, which every mask includes, so
        // it refreshes everything. Example: id 11 sets 0x10, and only the 0x51 mask (password
        // text) contains that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model these defaults apply: null text, error resource 0 and a disabled
        // login button.
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelMailAddress = null;
        int viewModelPasswordErrorResource = 0;
        boolean viewModelLoginButtonEnabled = false;
        int viewModelMailAddressErrorResource = 0;
        net.garvalor.norlalia.ui.me.login.LoginViewModel viewModel = mViewModel;

        // Each mask is 0x40 | 0x1 | the property's own bit: 0x45 mail address (0x4), 0x43 mail
        // error (0x2), 0x61 button (0x20), 0x49 password error (0x8), 0x51 password (0x10).
        if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mailAddress
                    viewModelMailAddress = viewModel.getMailAddress();
                }
        }
        if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mailAddressErrorResource
                    viewModelMailAddressErrorResource = viewModel.getMailAddressErrorResource();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginButtonEnabled
                    viewModelLoginButtonEnabled = viewModel.getLoginButtonEnabled();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordErrorResource
                    viewModelPasswordErrorResource = viewModel.getPasswordErrorResource();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
        }
        // All reads happen before any writes, and the same masks are used, so each view is touched
        // only when its own value could have changed.
        if ((dirtyFlags & 0x61L) != 0) {

            this.loginButton.setEnabled(viewModelLoginButtonEnabled);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailAddressEditText, viewModelMailAddress);
        }
        // Runs only on a full invalidation. The watchers are installed once, and because they read
        // mViewModel at change time, swapping the view model needs no reinstall.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailAddressEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailAddressEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Passes the error resource id, which is 0 when there is no view model.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setErrorResourceFromXml(this.mailAddressTextInputLayout, viewModelMailAddressErrorResource);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPassword);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setErrorResourceFromXml(this.passwordTextInputLayout, viewModelPasswordErrorResource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
