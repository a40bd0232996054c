/*
 * Keeps the send screen's views in step with five LiveData values of RequestBoxSendViewModel and
 * writes typed text back into it. setViewModel and LiveData observers set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears those bits, re-reads only the values whose
 * bits are set, re-registers their observers and pushes the results into the EditText, InfoView,
 * DotImageView, TextView and send button. editTextandroidTextAttrChanged carries the opposite
 * path, from the EditText into editTextText. After construction every access to mDirtyFlags is
 * synchronized on this object.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ActivityRequestBoxSendBindingImpl extends ActivityRequestBoxSendBinding {

    /**
     * No included layouts; the toolbar and back image view are mapped by id to slots 6 and 7,
     * which the private constructor reads back as bindings[6] and bindings[7].
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.back_image_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The InfoView from slot 5 has no public field in the base class, so it is kept here for
     * executeBindings, which feeds it infoType.
     */
    @NonNull
    private final net.garvalor.norlalia.component.InfoView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Installed as the text watcher's attribute-changed callback, so it runs on each edit.
        // With a null view model or null editTextText nothing is written, so edits before
        // setViewModel stay in the view only. A successful setValue reaches the slot 3 observer,
        // which sets flag 0x8 and schedules setText on this same EditText.
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.editTextText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.editTextText != null
            boolean viewModelEditTextTextJavaLangObjectNull = false;
            // viewModel
            net.garvalor.norlalia.ui.user.requestbox.send.RequestBoxSendViewModel viewModel = mViewModel;
            // viewModel.editTextText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditTextText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEditTextText = viewModel.getEditTextText();
                viewModelEditTextTextJavaLangObjectNull = (viewModelEditTextText) != (null);
                if (viewModelEditTextTextJavaLangObjectNull) {
                    viewModelEditTextText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Local field id constants
    private static final int BR_infoType = 0;
    /**
     * These slot ids are passed to updateLiveDataRegistration and switched on in onFieldChange;
     * they run 0 to 4, matching the count of 5 given to the base constructor, and each slot's
     * dirty bit is 1 shifted left by its id, so slot 3 uses 0x8.
     */
    private static final int BR_profileImageUrl = 1;
    private static final int BR_requestBoxText = 2;
    private static final int BR_editTextText = 3;
    private static final int BR_isEnabledButton = 4;

    public ActivityRequestBoxSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, indexes 0 to 7, that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRequestBoxSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on fixed slots: 0 root, 1 send button, 2 profile image, 3 request text, 4
        // EditText, 5 InfoView, 6 toolbar, 7 back image.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (net.garvalor.norlalia.component.DotImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the tags mapBindings used to place each view, leaving them free.
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (net.garvalor.norlalia.component.InfoView) bindings[5];
        this.mboundView5.setTag(null);
        this.profileImageView.setTag(null);
        this.requestBoxTextTextView.setTag(null);
        this.sendButton.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every mask tested in executeBindings contains 0x40 (0x61,
                // 0x62, 0x64, 0x68, 0x70, 0x40), so a full invalidate re-reads all five values and
                // reinstalls the text watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings consumes the flags; right after construction that is the
            // 0x40 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is recognised, and its value must be a RequestBoxSendViewModel or null or the
        // cast throws; any other id returns false and changes nothing.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.user.requestbox.send.RequestBoxSendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.user.requestbox.send.RequestBoxSendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in all five value masks but not in 0x40 alone, so a new model re-reads
            // every LiveData without reinstalling the text watcher.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration; true asks for a rebind, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case BR_infoType :
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
            case BR_profileImageUrl :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case BR_requestBoxText :
                return onChangeViewModelRequestBoxText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case BR_editTextText :
                return onChangeViewModelEditTextText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case BR_isEnabledButton :
                return onChangeViewModelIsEnabledButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        // Only fieldId 0 counts; any other leaves the flags alone and returns false. The four
        // handlers below follow this pattern with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequestBoxText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRequestBoxText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditTextText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditTextText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabledButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabledButton, int fieldId) {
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
        // Copying and clearing in one locked step means a change arriving mid-pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileImageUrlGetValue = null;
        java.lang.String viewModelEditTextTextGetValue = null;
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;
        boolean viewModelIsEnabledButtonGetValueJavaLangObjectNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledButtonGetValue = false;
        java.lang.Boolean viewModelIsEnabledButtonGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnabledButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
        java.lang.String viewModelRequestBoxTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRequestBoxText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditTextText = null;
        // Every value starts null or false; each setter below runs under the same mask as its
        // read, so a default never overwrites a view whose flag is clear.
        net.garvalor.norlalia.ui.user.requestbox.send.RequestBoxSendViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is infoType 0x1 plus view model 0x20 plus full invalidate 0x40; dirtyFlags of
            // 0x8 skips this block, 0x20 enters it.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoType
                        viewModelInfoType = viewModel.getInfoType();
                    }
                    // Registration runs even with a null LiveData, so the observer slot 0 held for
                    // an earlier model is replaced or dropped.
                    updateLiveDataRegistration(0, viewModelInfoType);


                    if (viewModelInfoType != null) {
                        // read viewModel.infoType.getValue()
                        viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileImageUrl
                        viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    }
                    updateLiveDataRegistration(1, viewModelProfileImageUrl);


                    if (viewModelProfileImageUrl != null) {
                        // read viewModel.profileImageUrl.getValue()
                        viewModelProfileImageUrlGetValue = viewModelProfileImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestBoxText
                        viewModelRequestBoxText = viewModel.getRequestBoxText();
                    }
                    updateLiveDataRegistration(2, viewModelRequestBoxText);


                    if (viewModelRequestBoxText != null) {
                        // read viewModel.requestBoxText.getValue()
                        viewModelRequestBoxTextGetValue = viewModelRequestBoxText.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editTextText
                        viewModelEditTextText = viewModel.getEditTextText();
                    }
                    updateLiveDataRegistration(3, viewModelEditTextText);


                    if (viewModelEditTextText != null) {
                        // read viewModel.editTextText.getValue()
                        viewModelEditTextTextGetValue = viewModelEditTextText.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnabledButton
                        viewModelIsEnabledButton = viewModel.isEnabledButton();
                    }
                    updateLiveDataRegistration(4, viewModelIsEnabledButton);


                    if (viewModelIsEnabledButton != null) {
                        // read viewModel.isEnabledButton.getValue()
                        viewModelIsEnabledButtonGetValue = viewModelIsEnabledButton.getValue();
                    }


                // A null Boolean, including one left null by a missing model or LiveData, becomes
                // false, so the send button is disabled instead of unboxing failing.
                viewModelIsEnabledButtonGetValueJavaLangObjectNull = (viewModelIsEnabledButtonGetValue) == (null);
                if (viewModelIsEnabledButtonGetValueJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledButtonGetValue = false;
                }
                else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnabledButtonGetValue);
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelEditTextTextGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Installed only on a full invalidate; it routes every edit to
            // editTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // infoType and profileImageUrl go through DatabindingExtensionsKt, receiving null when
            // the model or LiveData is null.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.mboundView5, viewModelInfoTypeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, viewModelProfileImageUrlGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestBoxTextTextView, viewModelRequestBoxTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.sendButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledButtonGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoType
        flag 1 (0x2L): viewModel.profileImageUrl
        flag 2 (0x4L): viewModel.requestBoxText
        flag 3 (0x8L): viewModel.editTextText
        flag 4 (0x10L): viewModel.isEnabledButton
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
