/*
 * Binds the change-email screen. It keeps five LiveData values of ChangeEmailViewModel matched to
 * the views and copies text typed into the email field back into newEmail. Model changes set bits
 * in mDirtyFlags: 0x1 infoType, 0x2 newEmail, 0x4 currentEmail, 0x8 the button-enabled flag, 0x10
 * errorMessageResource, 0x20 the model itself and 0x40 full invalidation. Each change requests a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads and re-registers only
 * the LiveData selected by them, then updates only the views tied to those values.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ActivityChangeEmailBindingImpl extends ActivityChangeEmailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.back_image_view, 7);
        sViewsWithIds.put(R.id.title_text_view, 8);
        sViewsWithIds.put(R.id.current_email_header, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener changeEmailEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newEmail
            java.lang.String changeEmailEditTextandroidTextInt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(changeEmailEditText);
            // viewModel
            net.garvalor.norlalia.ui.me.changeemail.ChangeEmailViewModel viewModel = mViewModel;
            // viewModel.newEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newEmail != null
            boolean viewModelNewEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewEmail = viewModel.getNewEmail();

                viewModelNewEmailJavaLangObjectNull = (viewModelNewEmail) != (null);
                if (viewModelNewEmailJavaLangObjectNull) {




                    // This set marks flag 0x2 through onFieldChange, so the next pass calls
                    // setText on the field with the same string; TextViewBindingAdapter.setText
                    // leaves equal text alone, which stops a loop with this watcher.
                    viewModelNewEmail.setValue(((java.lang.String) (changeEmailEditTextandroidTextInt)));
                }
            }
        }
    };

    public ActivityChangeEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array: slots 0 to 5 plus the four id slots 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangeEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable local fields, one for each LiveData slot 0 to 4 used by onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (net.garvalor.norlalia.component.InfoView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Toolbar) bindings[6]
            );
        // Clears the tags of the bound views once each has been captured into its field.
        this.changeEmailButton.setTag(null);
        this.changeEmailEditText.setTag(null);
        this.changeEmailTextInputLayout.setTag(null);
        this.currentEmailTextView.setTag(null);
        this.infoView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Full invalidation, so the first pass installs the text watcher and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet 0x40 is part of every per-value mask (0x61, 0x62, 0x64,
                // 0x68, 0x70) and alone gates the text watcher, so this single bit refreshes all
                // views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any flag is still set, that is, until executeBindings has cleared
        // them.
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
        // 16 is the ViewModel variable id; for any other id nothing is stored and false is
        // returned.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.me.changeemail.ChangeEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.me.changeemail.ChangeEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of all five per-value masks, so a new model makes every LiveData be
            // fetched again and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
            case 1 :
                return onChangeViewModelNewEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEnabledChangePasswordButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMessageResource((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true lets the base class schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabledChangePasswordButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabledChangePasswordButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageResource(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelErrorMessageResource, int fieldId) {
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
        // Snapshot then clear under the lock; a change that lands during the pass sets a new bit
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;
        int viewModelErrorMessageResourceGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewEmail = null;
        java.lang.String viewModelCurrentEmailGetValue = null;
        java.lang.String viewModelNewEmailGetValue = null;
        boolean viewModelIsEnabledChangePasswordButtonGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentEmail = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelErrorMessageResource = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnabledChangePasswordButton = null;
        net.garvalor.norlalia.ui.me.changeemail.ChangeEmailViewModel viewModel = mViewModel;

        // 0x7f is the union of all seven flags; when none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 covers an infoType change, a new model or a full invalidation. For example,
            // after setViewModel only 0x20 is set, and 0x20 & 0x61 = 0x20, so this block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoType
                        viewModelInfoType = viewModel.getInfoType();
                    }
                    // Called even with null, so a missing or replaced model moves slot 0 away from
                    // the old LiveData; the same pattern holds for slots 1 to 4 below.
                    updateLiveDataRegistration(0, viewModelInfoType);


                    if (viewModelInfoType != null) {
                        // read viewModel.infoType.getValue()
                        viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newEmail
                        viewModelNewEmail = viewModel.getNewEmail();
                    }
                    updateLiveDataRegistration(1, viewModelNewEmail);


                    if (viewModelNewEmail != null) {
                        // read viewModel.newEmail.getValue()
                        viewModelNewEmailGetValue = viewModelNewEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentEmail
                        viewModelCurrentEmail = viewModel.getCurrentEmail();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentEmail);


                    if (viewModelCurrentEmail != null) {
                        // read viewModel.currentEmail.getValue()
                        viewModelCurrentEmailGetValue = viewModelCurrentEmail.getValue();
                    }
            }
            // 0x68 selects this block, and the same mask later gates setEnabled on the change
            // button, so the button reflects this value.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabledChangePasswordButton
                        viewModelIsEnabledChangePasswordButton = viewModel.isEnabledChangePasswordButton();
                    }
                    updateLiveDataRegistration(3, viewModelIsEnabledChangePasswordButton);


                    if (viewModelIsEnabledChangePasswordButton != null) {
                        // read viewModel.isEnabledChangePasswordButton.getValue()
                        viewModelIsEnabledChangePasswordButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnabledChangePasswordButton.getValue());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessageResource
                        viewModelErrorMessageResource = viewModel.getErrorMessageResource();
                    }
                    updateLiveDataRegistration(4, viewModelErrorMessageResource);


                    if (viewModelErrorMessageResource != null) {
                        // read viewModel.errorMessageResource.getValue()
                        viewModelErrorMessageResourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorMessageResource.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // The writes come after all reads, and each uses the same mask as its read block, so a
            // view changes only when its value was just re-read.
            this.changeEmailButton.setEnabled(viewModelIsEnabledChangePasswordButtonGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeEmailEditText, viewModelNewEmailGetValue);
        }
        // The watcher is installed only when 0x40 is set, as by the constructor's invalidateAll,
        // and not on ordinary value changes.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.changeEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, changeEmailEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives 0 when the model, its LiveData or the LiveData's value is absent.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setErrorResourceFromXml(this.changeEmailTextInputLayout, viewModelErrorMessageResourceGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentEmailTextView, viewModelCurrentEmailGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives null when the model, infoType or its value is absent; setInfoType decides
            // how the InfoView shows that.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.infoView, viewModelInfoTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoType
        flag 1 (0x2L): viewModel.newEmail
        flag 2 (0x4L): viewModel.currentEmail
        flag 3 (0x8L): viewModel.isEnabledChangePasswordButton
        flag 4 (0x10L): viewModel.errorMessageResource
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
