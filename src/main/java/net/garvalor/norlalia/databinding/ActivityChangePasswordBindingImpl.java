/*
 * Binds a change-password screen's views to a view model that exposes four LiveData values: an
 * info type, an error string resource, a button-enabled flag and the new password text. Setting
 * the view model, or any change in an observed LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, re-reads only the affected values and
 * pushes them into the views. Text typed into the password field flows back through an inverse
 * listener into the newPassword LiveData, which makes the binding two-way. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts, and each bound view is located
        // by its binding tag rather than by an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Slot 0 is the root FrameLayout, and slots 1 to 4
        // are the input layout, edit text, button and info view, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observable slots this binding registers, ids 0 to 4, as
        // handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (net.garvalor.norlalia.component.InfoView) bindings[4]
            );
        // Clearing the tags after mapping frees them for other use; the root instead gets the
        // binding's own tag through setRootTag.
        this.changePasswordButton.setTag(null);
        this.changePasswordEditText.setTag(null);
        this.changePasswordTextInputLayout.setTag(null);
        this.infoView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so that the first executeBindings also attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit 0x20 is needed, because every update mask in
                // executeBindings includes it: all values are re-read and the text watcher is
                // attached again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work means exactly a non-zero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller learns that the variable does not belong here.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.me.changepassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.me.changepassword.ChangePasswordViewModel ViewModel) {
        // Registers the view model as observable slot 4, replacing any earlier registration, so
        // its changes arrive in onFieldChange case 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four update masks, so a new view model makes executeBindings
            // re-read every LiveData and re-register observers on the new ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. An
        // unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorResource((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnabledChangePasswordButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((net.garvalor.norlalia.ui.me.changepassword.ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        // Only fieldId 0 marks this value dirty; any other id returns false. The four handlers
        // below follow the same pattern, each with its own bit from the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorResource(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelErrorResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabledChangePasswordButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabledChangePasswordButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(net.garvalor.norlalia.ui.me.changepassword.ChangePasswordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Changes that arrive while views are being
        // updated then set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelErrorResource = null;
        java.lang.Integer viewModelErrorResourceGetValue = null;
        // These defaults stay in place when the view model or its LiveData is null: 0 for the
        // error resource and false for the button.
        int viewModelErrorResourceSafeUnbox = 0;
        java.lang.Boolean viewModelIsEnabledChangePasswordButtonGetValue = null;
        boolean viewModelIsEnabledChangePasswordButtonSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnabledChangePasswordButton = null;
        java.lang.String viewModelNewPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        net.garvalor.norlalia.ui.me.changepassword.ChangePasswordViewModel viewModel = mViewModel;

        // 0x3f covers all six bits. Each inner block tests its own LiveData bit plus 0x10 and
        // 0x20. For example, a change of errorResource sets 0x2, so only the 0x32 blocks run and
        // only the input layout's error is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoType
                        viewModelInfoType = viewModel.getInfoType();
                    }
                    // This runs even when the view model is null. Registering null in slot 0 drops
                    // the observer on the previous LiveData.
                    updateLiveDataRegistration(0, viewModelInfoType);


                    if (viewModelInfoType != null) {
                        // read viewModel.infoType.getValue()
                        viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorResource
                        viewModelErrorResource = viewModel.getErrorResource();
                    }
                    updateLiveDataRegistration(1, viewModelErrorResource);


                    if (viewModelErrorResource != null) {
                        // read viewModel.errorResource.getValue()
                        viewModelErrorResourceGetValue = viewModelErrorResource.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorResource.getValue())
                    viewModelErrorResourceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorResourceGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabledChangePasswordButton
                        viewModelIsEnabledChangePasswordButton = viewModel.isEnabledChangePasswordButton();
                    }
                    updateLiveDataRegistration(2, viewModelIsEnabledChangePasswordButton);


                    if (viewModelIsEnabledChangePasswordButton != null) {
                        // read viewModel.isEnabledChangePasswordButton.getValue()
                        viewModelIsEnabledChangePasswordButtonGetValue = viewModelIsEnabledChangePasswordButton.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnabledChangePasswordButton.getValue())
                    viewModelIsEnabledChangePasswordButtonSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnabledChangePasswordButtonGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    updateLiveDataRegistration(3, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.getValue()
                        viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                    }
            }
        }
        // View updates come after all reads and test the same masks, so each view is touched only
        // when its value may have changed.
        if ((dirtyFlags & 0x34L) != 0) {

            // Because safeUnbox maps a null value to false, a missing view model or value leaves
            // the button disabled.
            this.changePasswordButton.setEnabled(viewModelIsEnabledChangePasswordButtonSafeUnbox);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Writes the LiveData text into the field. The inverse listener below sends edits back
            // the other way, which keeps the two in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePasswordEditText, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is attached only on the 0x20 pass, that is on the first bind and after
            // invalidateAll. The listener reads mViewModel on every change, so replacing the view
            // model does not require attaching it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changePasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changePasswordEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null error resource arrives here as 0 after safeUnbox. How 0 is handled is up to
            // setErrorResourceFromXml.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setErrorResourceFromXml(this.changePasswordTextInputLayout, viewModelErrorResourceSafeUnbox);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The value is passed as is, so a null type reaches setInfoType whenever the view
            // model or its value is null.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.infoView, viewModelInfoTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoType
        flag 1 (0x2L): viewModel.errorResource
        flag 2 (0x4L): viewModel.isEnabledChangePasswordButton
        flag 3 (0x8L): viewModel.newPassword
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
    @NonNull
    private androidx.databinding.InverseBindingListener changePasswordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of the password field and copies the field's current text into
        // viewModel.newPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            //         is viewModel.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changePasswordEditText);
            // localize variables for thread safety
            // viewModel
            net.garvalor.norlalia.ui.me.changepassword.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);


            // With no view model, or with no newPassword LiveData, the edit is dropped and nothing
            // is stored. Setting the value notifies the slot 3 observer, which marks bit 0x8 and
            // schedules a setText with the same text.
            if (viewModelJavaLangObjectNull) {
                // viewModel.newPassword
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = viewModel.getNewPassword();


                if (viewModelNewPassword != null) {
                    // viewModel.newPassword.setValue((java.lang.String) callbackArg_0)
                    viewModelNewPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
}
