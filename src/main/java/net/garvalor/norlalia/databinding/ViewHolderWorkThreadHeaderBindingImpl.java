/*
 * Binds the thread header row to a WorkThreadHeaderViewModel with a dirty-bit mask. setViewModel
 * sets 0x20, invalidateAll sets 0x40, and each of five observed LiveData values (profile image
 * URL, button enabled, post-thread button visibility, cannot-post view visibility, profile image
 * visibility) sets its own low bit through onFieldChange. Each of these requests a rebind, and
 * executeBindings then takes and clears the mask under the lock, rereads only the flagged values,
 * moves each observer onto the current LiveData and updates only the matching views. The post
 * label is a plain getter, read only under 0x20 or 0x40, and the constructor calls invalidateAll
 * so the first pass binds every view.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * All four views come from the parent's public fields, so this class keeps only the mask and the
 * observer bookkeeping.
 */
public class ViewHolderWorkThreadHeaderBindingImpl extends ViewHolderWorkThreadHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id, since all four come from the layout's binding tags, which is why
        // both tables passed to mapBindings are null.
        sViewsWithIds = null;
    }

    public ViewHolderWorkThreadHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: container at 0, profile image at 1, post-thread text
        // at 2 and cannot-post text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHolderWorkThreadHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observer slots, matching cases 0 to 4 in onFieldChange and the
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.canNotPostThreadTextView.setTag(null);
        this.container.setTag(null);
        this.postThreadTextView.setTag(null);
        this.profileImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, so assigning it instead of ORing loses
                // nothing: the next pass rereads every value anyway.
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
        // Accepts only variable id 16, the id this layout binds to the header view model; any
        // other id leaves state unchanged and returns false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.work.detail.WorkThreadHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.detail.WorkThreadHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so a new view model triggers rereads of all values and
            // moves all five observers to its LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 profile image URL, 1 enable
        // button, 2 post-thread button visibility, 3 cannot-post view visibility, 4 profile image
        // visibility. The bit set is 1 shifted left by the slot, so slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnableButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisiblePostThreadButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibleCannotPostThreadView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVisibleProfileImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        // Only fieldId 0 is acted on; any other id returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisiblePostThreadButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisiblePostThreadButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleCannotPostThreadView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleCannotPostThreadView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleProfileImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleProfileImage, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives during this pass sets its
        // bit again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleCannotPostThreadView = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisiblePostThreadButton = false;
        java.lang.Boolean viewModelVisibleCannotPostThreadViewJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisiblePostThreadButton = null;
        java.lang.Boolean viewModelVisiblePostThreadButtonJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
        // With a null view model every LiveData stays null, each slot is re-registered with null
        // and each Boolean unboxes to false.
        net.garvalor.norlalia.ui.work.detail.WorkThreadHeaderViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleProfileImage = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleCannotPostThreadView = false;
        java.lang.String viewModelPostLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableButton = null;
        java.lang.Boolean viewModelEnableButtonGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableButton = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleProfileImage = null;
        java.lang.Boolean viewModelVisibleProfileImageJavaLangObjectNull = null;

        // 0x7f covers all seven bits. Example: when enableButton posts a new value, onFieldChange
        // sets 0x2, so only the 0x62 block reads it and only container.setEnabled runs below; a
        // null value unboxes to false and disables the container.
        if ((dirtyFlags & 0x7fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profileImageUrl
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                }
                updateLiveDataRegistration(0, viewModelProfileImageUrl);


                if (viewModelProfileImageUrl != null) {
                    // read viewModel.profileImageUrl.getValue()
                    viewModelProfileImageUrlGetValue = viewModelProfileImageUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibleCannotPostThreadView
                    viewModelVisibleCannotPostThreadView = viewModel.getVisibleCannotPostThreadView();
                }
                updateLiveDataRegistration(3, viewModelVisibleCannotPostThreadView);


                if (viewModelVisibleCannotPostThreadView != null) {
                    // read viewModel.visibleCannotPostThreadView.getValue()
                    viewModelVisibleCannotPostThreadViewJavaLangObjectNull = viewModelVisibleCannotPostThreadView.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleCannotPostThreadView.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleCannotPostThreadView = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleCannotPostThreadViewJavaLangObjectNull);
        }
        // postLabel is not LiveData, so it is reread only when the view model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.postLabel
                    viewModelPostLabel = viewModel.getPostLabel();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enableButton
                    viewModelEnableButton = viewModel.getEnableButton();
                }
                // Slot 1 is moved to the current enableButton LiveData before its value is read,
                // so later posts to it arrive through onChangeViewModelEnableButton.
                updateLiveDataRegistration(1, viewModelEnableButton);


                if (viewModelEnableButton != null) {
                    // read viewModel.enableButton.getValue()
                    viewModelEnableButtonGetValue = viewModelEnableButton.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableButton.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnableButton = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableButtonGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visiblePostThreadButton
                    viewModelVisiblePostThreadButton = viewModel.getVisiblePostThreadButton();
                }
                updateLiveDataRegistration(2, viewModelVisiblePostThreadButton);


                if (viewModelVisiblePostThreadButton != null) {
                    // read viewModel.visiblePostThreadButton.getValue()
                    viewModelVisiblePostThreadButtonJavaLangObjectNull = viewModelVisiblePostThreadButton.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visiblePostThreadButton.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisiblePostThreadButton = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisiblePostThreadButtonJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibleProfileImage
                    viewModelVisibleProfileImage = viewModel.getVisibleProfileImage();
                }
                updateLiveDataRegistration(4, viewModelVisibleProfileImage);


                if (viewModelVisibleProfileImage != null) {
                    // read viewModel.visibleProfileImage.getValue()
                    viewModelVisibleProfileImageJavaLangObjectNull = viewModelVisibleProfileImage.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleProfileImage.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleProfileImage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleProfileImageJavaLangObjectNull);
        }
        }
        // Each view update uses the same mask as the read that feeds it, so views whose inputs are
        // clean keep their last values.
        if ((dirtyFlags & 0x68L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.canNotPostThreadTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleCannotPostThreadView);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.container.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableButton);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postThreadTextView, viewModelPostLabel);
        }
        // postThreadTextView gets two independent updates: its text from postLabel under 0x60 and
        // its visibility from visiblePostThreadButton under 0x64.
        if ((dirtyFlags & 0x64L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.postThreadTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelVisiblePostThreadButton);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, viewModelProfileImageUrlGetValue);
        }
        // profileImageView likewise has separate image (0x61) and visibility (0x70) updates, so a
        // visibility change alone does not pass the image URL again.
        if ((dirtyFlags & 0x70L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.profileImageView, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleProfileImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileImageUrl
        flag 1 (0x2L): viewModel.enableButton
        flag 2 (0x4L): viewModel.visiblePostThreadButton
        flag 3 (0x8L): viewModel.visibleCannotPostThreadView
        flag 4 (0x10L): viewModel.visibleProfileImage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
