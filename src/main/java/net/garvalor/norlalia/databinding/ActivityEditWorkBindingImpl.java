/*
 * Binds the edit-work layout to an EditWorkViewModel by watching four of its LiveData values and
 * pushing them into the ads footer, the back button, the image view and the info view. Each
 * LiveData, the view model itself and a full invalidation each own one bit of mDirtyFlags. Change
 * callbacks set bits and request a rebind. executeBindings then clears the bits under the lock and
 * refreshes only the views whose bits were set.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ActivityEditWorkBindingImpl extends ActivityEditWorkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 12 of the bindings array are found through this id map. Slots 0 to 4 are not in
     * it and come from the bound views themselves, which the constructor then clears of their
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.nested_scroll_view, 6);
        sViewsWithIds.put(R.id.image_background_view, 7);
        sViewsWithIds.put(R.id.update_note_text_view, 8);
        sViewsWithIds.put(R.id.update_guideline_text_view, 9);
        sViewsWithIds.put(R.id.edit_work_info_view, 10);
        sViewsWithIds.put(R.id.update_text_view_container, 11);
        sViewsWithIds.put(R.id.update_text_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * An array size of 13 covers slots 0 to 12, the highest slot in sViewsWithIds.
     */
    public ActivityEditWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEditWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observer slots, one for each LiveData registered in
        // executeBindings under ids 0 to 3. A view of another type at any slot fails its cast here
        // with a ClassCastException.
        super(bindingComponent, root, 4
            , (net.garvalor.norlalia.component.FooterAdsView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (net.garvalor.norlalia.component.EditWorkInfoView) bindings[10]
            , (android.view.View) bindings[7]
            , (net.garvalor.norlalia.component.DotImageView) bindings[2]
            , (net.garvalor.norlalia.component.InfoView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.adsView.setTag(null);
        this.backImageView.setTag(null);
        this.imageView.setTag(null);
        this.infoView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind. Until setViewModel is called, the views receive null or
        // false.
        invalidateAll();
    }

    /**
     * Bit 0x20 alone is enough to refresh everything, because every group mask tested in
     * executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones starting value before the first
     * bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 16, the view model, is accepted. Any other id returns false, and a value of
     * the wrong class fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.work.edit.EditWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all four group masks, so the next pass re-reads every LiveData from the new
     * view model. That pass moves the observers to the new values, or drops them when the view
     * model is null.
     */
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.edit.EditWorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The local field id is the slot passed to updateLiveDataRegistration: 0 infoType, 1
     * enableBackButton, 2 imageUrl, 3 adsVisibility. Returning true asks for a rebind, and unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
            case 1 :
                return onChangeViewModelEnableBackButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAdsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the value dirty. Any other id is ignored and returns false, and the
     * three handlers below follow the same rule.
     */
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableBackButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared inside the lock, so a change arriving during this pass sets
     * fresh bits and leads to another pass. Each value is read and applied only under its own
     * mask, and the defaults of groups that were not dirty are never applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableBackButton = null;
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;
        java.lang.Boolean viewModelEnableBackButtonGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGetValue = null;
        boolean viewModelEnableBackButtonGetValueJavaLangBooleanFalse = false;
        net.garvalor.norlalia.ui.work.edit.EditWorkViewModel viewModel = mViewModel;
        boolean viewModelAdsVisibilityGetValueJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelAdsVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdsVisibility = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means infoType (0x1), the view model (0x10) or full invalidation (0x20). For
            // example, after only the ads LiveData fires, dirtyFlags is 0x8, 0x8 & 0x31 is 0, and
            // the info view stays as it was.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.infoType
                    viewModelInfoType = viewModel.getInfoType();
                }
                // Registering on every pass moves the observer from any old LiveData to the
                // current one. Passing null when there is no view model empties slot 0.
                updateLiveDataRegistration(0, viewModelInfoType);


                if (viewModelInfoType != null) {
                    // read viewModel.infoType.getValue()
                    viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                }
            }
            // The unboxed value falls back to false when the view model, the LiveData or its value
            // is null, so the back button is then disabled.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enableBackButton
                    viewModelEnableBackButton = viewModel.getEnableBackButton();
                }
                updateLiveDataRegistration(1, viewModelEnableBackButton);


                if (viewModelEnableBackButton != null) {
                    // read viewModel.enableBackButton.getValue()
                    viewModelEnableBackButtonGetValue = viewModelEnableBackButton.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableBackButton.getValue())
                    viewModelEnableBackButtonGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableBackButtonGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                updateLiveDataRegistration(2, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.getValue()
                    viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                }
            }
            // This follows the same pattern for adsVisibility in slot 3, and a null value unboxes
            // to false before it reaches setVisibilityFlag.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adsVisibility
                    viewModelAdsVisibility = viewModel.getAdsVisibility();
                }
                updateLiveDataRegistration(3, viewModelAdsVisibility);


                if (viewModelAdsVisibility != null) {
                    // read viewModel.adsVisibility.getValue()
                    viewModelAdsVisibilityGetValue = viewModelAdsVisibility.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdsVisibility.getValue())
                    viewModelAdsVisibilityGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdsVisibilityGetValue);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.adsView, viewModelAdsVisibilityGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.backImageView.setEnabled(viewModelEnableBackButtonGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // imageUrl is still null here when the view model or its value is missing, and it is
            // passed on as null.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.imageView, viewModelImageUrlGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.infoView, viewModelInfoTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoType
        flag 1 (0x2L): viewModel.enableBackButton
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.adsVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
