/*
 * Binds a simple-timeline frame item to an AnimationSimpleFrameViewModel. Three of the model's
 * LiveData are observed in slots 0 to 2: visible images, active state and background colour. A
 * change in any of them, a new model, or invalidateAll sets bits 0x1, 0x2, 0x4, 0x8 or 0x10 in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, re-reads only the
 * affected values, and pushes them to the FrameImageView, the border visibility and the colour
 * view. The two fixed borders are drawn only when the full-invalidation bit is set.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.BR;
import net.garvalor.norlalia.R;

public class ViewHolderAnimationSimpleFrameBindingImpl extends ViewHolderAnimationSimpleFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView3;

    // control flags
    private long mDirtyFlags = -1L;
    // group count
    private static final int sMaxChangeRegistryCount = 3;

    public ViewHolderAnimationSimpleFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root container, 1 the colour view, 2 the FrameImageView,
        // 3 the inner bordered view and 4 the active border.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHolderAnimationSimpleFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, sMaxChangeRegistryCount
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.garvalor.norlalia.ui.draw.animation.FrameImageView) bindings[2]
            );
        // mapBindings found these views by their layout tags, and the tags are cleared once the
        // views are captured.
        this.activeBorderView.setTag(null);
        this.backgroundColorView.setTag(null);
        this.container.setTag(null);
        this.frameImageView.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This schedules the first bind. Because the flag is 0x10, that bind runs every branch,
        // including the fixed borders.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in 0x19, 0x1a and 0x1c and is tested on its own, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the one setViewModel reports through notifyPropertyChanged. Any other id
        // returns false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the three LiveData masks but not in the 0x10 border branch. Replacing the
            // model therefore moves the observers and values without redrawing the fixed borders.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls below: 0 for images, 1 for active
        // and 2 for colour. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleImages((androidx.lifecycle.MediatorLiveData<java.util.List<android.graphics.Bitmap>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibleImages(androidx.lifecycle.MediatorLiveData<java.util.List<android.graphics.Bitmap>> ViewModelVisibleImages, int fieldId) {
        // An emission is reported as BR._all. Returning true makes the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Clearing in the same locked step as the snapshot means bits set during this pass
            // trigger another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.util.List<android.graphics.Bitmap> viewModelVisibleImagesGetValue = null;
        java.lang.Boolean viewModelIsActiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsActive = null;
        net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBackgroundColor = null;
        androidx.lifecycle.MediatorLiveData<java.util.List<android.graphics.Bitmap>> viewModelVisibleImages = null;
        java.lang.Integer viewModelBackgroundColorGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, a model swap gives 0x8. Since 0x8 & 0x19 = 0x8, the images LiveData is
            // fetched again, re-registered in slot 0 and its current list read; the other two
            // masks work the same way. Because 0x8 & 0x10 = 0, the borders are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleImages
                        viewModelVisibleImages = viewModel.getVisibleImages();
                    }
                    // This runs even with a null model, so slot 0 drops the previous model's
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelVisibleImages);


                    if (viewModelVisibleImages != null) {
                        // read viewModel.visibleImages.getValue()
                        viewModelVisibleImagesGetValue = viewModelVisibleImages.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isActive
                        viewModelIsActive = viewModel.isActive();
                    }
                    updateLiveDataRegistration(1, viewModelIsActive);


                    if (viewModelIsActive != null) {
                        // read viewModel.isActive.getValue()
                        viewModelIsActiveGetValue = viewModelIsActive.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
                    updateLiveDataRegistration(2, viewModelBackgroundColor);


                    if (viewModelBackgroundColor != null) {
                        // read viewModel.backgroundColor.getValue()
                        viewModelBackgroundColorGetValue = viewModelBackgroundColor.getValue();
                    }
            }
        }
        // The border's visibility follows isActive. A null value, from a missing model or
        // LiveData, is passed to setVisible as it is.
        if ((dirtyFlags & 0x1aL) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.activeBorderView, viewModelIsActiveGetValue);
        }
        // Only full invalidation reaches this branch, because the border colours come from
        // resources rather than from the model.
        if ((dirtyFlags & 0x10L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBorderBackground(this.activeBorderView, androidx.databinding.ViewDataBinding.getColorFromResource(activeBorderView, R.color.primary), 2);
            // The inner view gets a border in the cell-border colour, with 1 instead of 2 as the
            // last argument.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBorderBackground(this.mboundView3, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, R.color.animation_cell_border), 1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // This is the colour value, which may be null.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.bindBackgroundColor(this.backgroundColorView, viewModelBackgroundColorGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The static adapter on FrameImageView receives the image list, or null.
            net.garvalor.norlalia.ui.draw.animation.FrameImageView.setFrameImages(this.frameImageView, viewModelVisibleImagesGetValue);
        }
    }
}
