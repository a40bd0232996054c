/*
 * Keeps the ads footer's visibility in step with a UserStatusActivityViewModel. On each binding
 * pass it reads the model's adsVisibility LiveData and hands the integer straight to
 * setVisibility. mDirtyFlags marks what changed: 0x1 adsVisibility, 0x2 the model, 0x4 a full
 * invalidation. setViewModel and the LiveData callback only set bits and request a rebind.
 * executeBindings then clears the bits and applies the value.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ActivityUserStatusBindingImpl extends ActivityUserStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 2 to 5 must match the indexes read in the private constructor; slots 0 and
        // 1 are the root and adsView.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_image_view, 3);
        sViewsWithIds.put(R.id.title_text_view, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, indexes 0 to 5, from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the single observed field, local id 0 for adsVisibility.
        super(bindingComponent, root, 1
            , (net.garvalor.norlalia.component.FooterAdsView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.adsView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones starting value; 0x4 alone meets the 0x7 mask, so
                // the first pass applies the visibility.
                mDirtyFlags = 0x4L;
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
        // 16 must match the id sent by notifyPropertyChanged in setViewModel; any other id returns
        // false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.me.warning.UserStatusActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.me.warning.UserStatusActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAdsVisibility, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true, which lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change arriving mid-pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelAdsVisibilityGetValue = null;
        net.garvalor.norlalia.ui.me.warning.UserStatusActivityViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAdsVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAdsVisibility = null;

        // Mask 0x7 covers all three bits, so any change rereads adsVisibility and re-registers it
        // at local id 0. A null model unregisters the old LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adsVisibility
                    viewModelAdsVisibility = viewModel.getAdsVisibility();
                }
                updateLiveDataRegistration(0, viewModelAdsVisibility);


                if (viewModelAdsVisibility != null) {
                        // read viewModel.adsVisibility.getValue()
                        viewModelAdsVisibilityGetValue = viewModelAdsVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adsVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAdsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so a null model or an
            // unset value shows the ads view.
            this.adsView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAdsVisibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adsVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
