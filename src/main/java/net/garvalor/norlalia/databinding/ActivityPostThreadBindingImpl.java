/*
 * Keeps the post-thread screen's views in step with a PostThreadViewModel through a bitmask of
 * dirty flags. Setting the view model, or a change in any of its five observed LiveData fields,
 * sets a bit and requests a rebind. executeBindings then takes and clears the mask under the
 * object's lock. It re-reads only the fields whose bits are set, re-registers observers on them,
 * and writes the values to the edit text, post label, profile image and remaining-characters text.
 * Text typed into the edit text travels the other way through an inverse listener into
 * viewModel.text, which marks bit 0x2 and leads to another pass.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.garvalor.norlalia.R;

public class ActivityPostThreadBindingImpl extends ActivityPostThreadBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression get fixed slots after the bound ones: toolbar at
        // 5 and back image at 6, while slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.back_image_view, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Reads mViewModel at the moment of each edit; if no view model is set, or its text
        // LiveData is null, the typed text is dropped and not kept for later.
        @Override
        public void onChange() {
            // push the edited text back into viewModel.text
            java.lang.String editTextText = TextViewBindingAdapter.getTextString(editText);
            net.garvalor.norlalia.ui.work.postthread.PostThreadViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = viewModel.getText();
                if (viewModelText != null) {
                    // MutableLiveData.setValue must be called on the main thread. It triggers
                    // onChangeViewModelText, which sets bit 0x2 and schedules a pass that writes
                    // the text back into the edit text.
                    viewModelText.setValue(editTextText);
                }
            }
        }
    };

    public ActivityPostThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four bound views at 1 to 4, and the toolbar and back
        // image at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPostThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local fields, one per observed LiveData, matching ids 0 to 4 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (net.garvalor.norlalia.component.DotImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags that mapBindings used to find each bound view once the view sits in its
        // field.
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postTextView.setTag(null);
        this.profileImageView.setTag(null);
        this.remainingNumberOfCharactersTextView.setTag(null);
        setRootTag(root);
        // Runs a first full pass, so every field is read and the text watcher is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 6 (0x40) is set, yet it is part of every mask in executeBindings (for
                // example 0x61 = 0x40 | 0x20 | 0x1), so this one bit forces a full pass. It is
                // also the only bit that installs the text watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones start value of mDirtyFlags.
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
        // 16 is the variable id of viewModel
        if (16 == variableId) {
            // Only id 16 is accepted; a value of another type fails this cast with
            // ClassCastException, and any other id returns false with nothing changed.
            setViewModel((net.garvalor.norlalia.ui.work.postthread.PostThreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.postthread.PostThreadViewModel ViewModel) {
        // The field is written outside the lock; only the flag update below is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so a new view model (or null) causes all five
            // LiveData to be re-read and their observers moved.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of property 16, the id setVariable maps to viewModel, before the
        // rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
        // ids outside 0 to 4 return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemainingNumberOfCharactersText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPostLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPostButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole LiveData value changed
    private boolean onChangeViewModelRemainingNumberOfCharactersText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemainingNumberOfCharactersText, int fieldId) {
        // Returning true tells the base class a rebind is needed; bit 0x1 selects mask 0x61, the
        // remaining-characters read and write.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 selects mask 0x62: re-read of viewModel.text and setText on the edit text.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelPostLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 selects mask 0x64, the post label read and write.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelPostButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPostButtonEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 selects mask 0x68, the enabled-state read and write.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10 selects mask 0x70, the profile image URL read and write.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets a fresh bit and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts null and stays null when viewModel or its LiveData is null, and the
        // views then receive null.
        java.lang.String viewModelPostLabelValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPostButtonEnabled = null;
        java.lang.String viewModelProfileImageUrlValue = null;
        java.lang.String viewModelTextValue = null;
        java.lang.String viewModelRemainingNumberOfCharactersTextValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPostButtonEnabledInt0ViewViewGONEViewVISIBLE = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemainingNumberOfCharactersText = null;
        net.garvalor.norlalia.ui.work.postthread.PostThreadViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
        java.lang.Boolean viewModelPostButtonEnabledGet = null;

        // 0x7f covers all seven flags, so this test only skips every read when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is flag 0 (this LiveData), flag 5 (the view model) and flag 6
            // (invalidateAll). For example, a value change sets 0x1, and 0x1 & 0x61 = 0x1, so only
            // this read and the remaining-characters write at the end run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainingNumberOfCharactersText
                        viewModelRemainingNumberOfCharactersText = viewModel.getRemainingNumberOfCharactersText();
                    }
                    // Called even with null: re-points the observer in slot 0 to the current
                    // LiveData, or clears it, so a replaced view model's field no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelRemainingNumberOfCharactersText);


                    if (viewModelRemainingNumberOfCharactersText != null) {
                        // read viewModel.remainingNumberOfCharactersText.getValue()
                        viewModelRemainingNumberOfCharactersTextValue = viewModelRemainingNumberOfCharactersText.getValue();
                    }
            }
            // Same pattern for viewModel.text in slot 1 under mask 0x62.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    updateLiveDataRegistration(1, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.getValue()
                        viewModelTextValue = viewModelText.getValue();
                    }
            }
            // Same pattern for viewModel.postLabel in slot 2 under mask 0x64.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postLabel
                        viewModelPostLabel = viewModel.getPostLabel();
                    }
                    updateLiveDataRegistration(2, viewModelPostLabel);


                    if (viewModelPostLabel != null) {
                        // read viewModel.postLabel.getValue()
                        viewModelPostLabelValue = viewModelPostLabel.getValue();
                    }
            }
            // Same pattern for viewModel.postButtonEnabled in slot 3 under mask 0x68.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postButtonEnabled
                        viewModelPostButtonEnabled = viewModel.getPostButtonEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelPostButtonEnabled);


                    // The safeUnbox call below turns a missing or null Boolean into false, so the
                    // post view stays disabled until the view model holds true.
                    if (viewModelPostButtonEnabled != null) {
                        // read viewModel.postButtonEnabled.getValue()
                        viewModelPostButtonEnabledGet = viewModelPostButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.postButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPostButtonEnabledInt0ViewViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostButtonEnabledGet);
            }
            // Same pattern for viewModel.profileImageUrl in slot 4 under mask 0x70.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileImageUrl
                        viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    }
                    updateLiveDataRegistration(4, viewModelProfileImageUrl);


                    if (viewModelProfileImageUrl != null) {
                        // read viewModel.profileImageUrl.getValue()
                        viewModelProfileImageUrlValue = viewModelProfileImageUrl.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is touched only when its source
        // field or the view model changed, or on a full invalidation.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.editText, viewModelTextValue);
        }
        // The watcher is attached only when bit 0x40 is set, that is after invalidateAll, not on
        // setViewModel or on a text change.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.postTextView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelPostButtonEnabledInt0ViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.postTextView, viewModelPostLabelValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Loading the image is left to the setProfileImageUrl extension, which receives the
            // URL as read, including null.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, viewModelProfileImageUrlValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.remainingNumberOfCharactersTextView, viewModelRemainingNumberOfCharactersTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remainingNumberOfCharactersText
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.postLabel
        flag 3 (0x8L): viewModel.postButtonEnabled
        flag 4 (0x10L): viewModel.profileImageUrl
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
