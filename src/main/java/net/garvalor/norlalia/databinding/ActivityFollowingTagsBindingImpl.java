/*
 * Connects the following-tags layout to a FollowingTagsViewModel. The only value it binds is the
 * adsVisibility LiveData, which drives the ads footer's visibility. The view model, that LiveData
 * and a full invalidation each own one bit of mDirtyFlags, and setting any bit requests a rebind.
 * executeBindings snapshots and clears the bits, re-registers the LiveData observer and applies
 * the value.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ActivityFollowingTagsBindingImpl extends ActivityFollowingTagsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar, back image and recycler view carry no binding expressions and are found by
        // id into slots 2 to 4. Slot 1 holds the ads footer.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_image_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFollowingTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFollowingTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observer slot, used by the adsVisibility LiveData.
        super(bindingComponent, root, 1
            , (net.garvalor.norlalia.component.FooterAdsView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Toolbar) bindings[2]
            );
        // Only the ads footer and the root are cleared of tags, since the other views are found by
        // id.
        this.adsView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a first full bind; with no view model set yet, the footer receives false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone refreshes the footer because both masks in executeBindings include
                // it.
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
        // Id 16 is the only variable this layout accepts; any other returns false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.me.followingtags.FollowingTagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.me.followingtags.FollowingTagsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read adsVisibility from the new view model and move
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdsVisibility, int fieldId) {
        // A LiveData change arrives with field id 0 and sets bit 0x1; other ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdsVisibility = null;
        net.garvalor.norlalia.ui.me.followingtags.FollowingTagsViewModel viewModel = mViewModel;
        boolean viewModelAdsVisibilityGetValueJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelAdsVisibilityGetValue = null;

        // Mask 0x7 takes in all three bits, since each affects the single bound value. For
        // example, a dirtyFlags of 0x1 after the LiveData emits re-reads the value and re-applies
        // the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adsVisibility
                    viewModelAdsVisibility = viewModel.getAdsVisibility();
                }
                // Registering null when there is no view model drops any observer held in slot 0.
                updateLiveDataRegistration(0, viewModelAdsVisibility);


                // safeUnbox below maps a missing or null value to false, so the footer is then
                // hidden by the false flag.
                if (viewModelAdsVisibility != null) {
                    // read viewModel.adsVisibility.getValue()
                    viewModelAdsVisibilityGetValue = viewModelAdsVisibility.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdsVisibility.getValue())
                    viewModelAdsVisibilityGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.adsView, viewModelAdsVisibilityGetValueJavaLangBooleanFalse);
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
