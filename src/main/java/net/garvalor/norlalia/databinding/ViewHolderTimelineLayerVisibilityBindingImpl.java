/*
 * Concrete binding that shows one drawable on the layer visibility ImageView, taken from the view
 * model's layerVisibilityResourceId LiveData. Three events each set a bit and request a rebind: a
 * new view model (bit 1), a new LiveData value (bit 0, reported through onFieldChange from
 * registration slot 0) and a full refresh (bit 2). executeBindings then clears the mask, re-reads
 * the LiveData from the current model, re-registers slot 0 to it and passes its value to
 * setImageResource.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewHolderTimelineLayerVisibilityBindingImpl extends ViewHolderTimelineLayerVisibilityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public ViewHolderTimelineLayerVisibilityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the container and index 1 the visibility image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderTimelineLayerVisibilityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the registration slot 0 used for the LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.layerVisibleImageView.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) forces a full refresh; it is called from the constructor so the
                // image is set on the first pass.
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
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Adds bit 1 without clearing others; for example, a pending 0x1 becomes 0x3, and 0x3
            // & 0x7 still triggers only one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other localFieldId is not a change this binding
        // tracks.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayerVisibilityResourceId((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayerVisibilityResourceId(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelLayerVisibilityResourceId, int fieldId) {
        // Only fieldId 0 counts as a value change; it sets bit 0 and returns true to report the
        // binding as dirty.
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
            // Taking and clearing the mask under the lock lets a change that arrives mid-pass set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLayerVisibilityResourceIdGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelLayerVisibilityResourceId = null;
        net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so every cause of a rebind re-reads the LiveData and its
        // value; there is no partial path.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.layerVisibilityResourceId
                    viewModelLayerVisibilityResourceId = viewModel.getLayerVisibilityResourceId();
                }
                // Runs even when the LiveData is null, so the observed object always follows the
                // current view model, for example after the model is swapped or cleared.
                updateLiveDataRegistration(0, viewModelLayerVisibilityResourceId);


                if (viewModelLayerVisibilityResourceId != null) {
                    // read viewModel.layerVisibilityResourceId.getValue()
                    viewModelLayerVisibilityResourceIdGetValue = viewModelLayerVisibilityResourceId.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Integer is passed as it is, including null when there is no model or no value
            // yet, to the project's setImageResource binding extension.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageResource(this.layerVisibleImageView, viewModelLayerVisibilityResourceIdGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.layerVisibilityResourceId
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
