/*
 * Binds the draw preview layout to a DrawViewModel by observing three of its LiveData values: the
 * animation frame images, the background color and whether the frame image view is visible. Each
 * LiveData change, a new view model and invalidateAll each set their own bit in mDirtyFlags under
 * the object lock and request a rebind. executeBindings takes and clears those bits and, for each
 * value, tests a mask built from its own bit plus the view model and full-refresh bits. It then
 * re-reads and re-observes only the affected LiveData and pushes each result through its adapter
 * into backgroundColorView or frameImageView.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ViewDrawPreviewBindingImpl extends ViewDrawPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id fill slots 3 to 10; slots 1 and 2, the background color view and the
        // frame image view, have no entry here.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.preview_title_text_view, 4);
        sViewsWithIds.put(R.id.background_view, 5);
        sViewsWithIds.put(R.id.back_image_view, 6);
        sViewsWithIds.put(R.id.layer1_color_map_view, 7);
        sViewsWithIds.put(R.id.layer2_color_map_view, 8);
        sViewsWithIds.put(R.id.layer3_color_map_view, 9);
        sViewsWithIds.put(R.id.bottom_border_view, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Dirty bits for the LiveData fields and variables used in this binding.
    private long mDirtyFlags = -1L;

    public ViewDrawPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in 0, the two views that receive values in 1 and 2, and the eight
        // id-mapped views in 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewDrawPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observed LiveData, numbered as in onFieldChange: 0
        // frame images, 1 background color, 2 frame visibility.
        super(bindingComponent, root, 3
            , (net.garvalor.norlalia.component.DotImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (net.garvalor.norlalia.ui.draw.animation.FrameImageView) bindings[2]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorMapView) bindings[7]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorMapView) bindings[8]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorMapView) bindings[9]
            , (net.garvalor.norlalia.component.DotTextView) bindings[4]
            );
        // Only the root and the two views that executeBindings writes to have their tags reset
        // here.
        this.backgroundColorView.setTag(null);
        this.frameImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With no view model yet, each setter is given null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask in executeBindings includes it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the viewModel variable id, the same one passed to notifyPropertyChanged in
        // setViewModel.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.canvas.DrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.canvas.DrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model. It appears in all three masks, so all three LiveData are
            // fetched from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the LiveData that fired; any id outside 0 to 2 returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnimationPlayingFrameImages((androidx.lifecycle.MutableLiveData<java.util.List<android.graphics.Bitmap>>) object, fieldId);
            case 1 :
                return onChangeViewModelBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleFrameImageView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnimationPlayingFrameImages(androidx.lifecycle.MutableLiveData<java.util.List<android.graphics.Bitmap>> ViewModelAnimationPlayingFrameImages, int fieldId) {
        // Each handler sets only its own bit: 0x1 for frame images, 0x2 for background color, 0x4
        // for visibility. Field id 0, the whole value, is the only id that counts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleFrameImageView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleFrameImageView, int fieldId) {
        if (fieldId == 0) {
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
            // The bits are taken and cleared under the lock, so changes arriving during this pass
            // set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<android.graphics.Bitmap> viewModelAnimationPlayingFrameImagesGetValue = null;
        java.lang.Integer viewModelBackgroundColorGetValue = null;
        java.lang.Boolean viewModelIsVisibleFrameImageViewGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<android.graphics.Bitmap>> viewModelAnimationPlayingFrameImages = null;
        net.garvalor.norlalia.ui.draw.canvas.DrawViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBackgroundColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleFrameImageView = null;

        // 0x1f covers all five bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full refresh 0x10, view model 0x8 and frame images 0x1, so a change to the
            // background color alone (0x2) skips this read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animationPlayingFrameImages
                        viewModelAnimationPlayingFrameImages = viewModel.getAnimationPlayingFrameImages();
                    }
                    // Moves slot 0's observer to the current LiveData, or clears it when there is
                    // no view model.
                    updateLiveDataRegistration(0, viewModelAnimationPlayingFrameImages);


                    if (viewModelAnimationPlayingFrameImages != null) {
                        // read viewModel.animationPlayingFrameImages.getValue()
                        viewModelAnimationPlayingFrameImagesGetValue = viewModelAnimationPlayingFrameImages.getValue();
                    }
            }
            // 0x1a swaps in the background color bit. For example, dirtyFlags 0x2 gives 0x2 & 0x1a
            // = 0x2, while the other two masks give 0, so only this block and its setter run.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
                    updateLiveDataRegistration(1, viewModelBackgroundColor);


                    if (viewModelBackgroundColor != null) {
                        // read viewModel.backgroundColor.getValue()
                        viewModelBackgroundColorGetValue = viewModelBackgroundColor.getValue();
                    }
            }
            // 0x1c uses the visibility bit 0x4 in the same way.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleFrameImageView
                        viewModelIsVisibleFrameImageView = viewModel.isVisibleFrameImageView();
                    }
                    // Re-observes slot 2, matching case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelIsVisibleFrameImageView);


                    if (viewModelIsVisibleFrameImageView != null) {
                        // read viewModel.isVisibleFrameImageView.getValue()
                        viewModelIsVisibleFrameImageViewGetValue = viewModelIsVisibleFrameImageView.getValue();
                    }
            }
        }
        // Each setter's mask matches its read mask, so a view is updated only when its value was
        // read in this pass; otherwise the local would still hold null.
        if ((dirtyFlags & 0x1aL) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.bindBackgroundColor(this.backgroundColorView, viewModelBackgroundColorGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null Boolean, as when no view model is set, is passed to setVisible unchanged.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.frameImageView, viewModelIsVisibleFrameImageViewGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The frame list goes through the static FrameImageView.setFrameImages adapter, after
            // visibility has already been applied in this pass.
            net.garvalor.norlalia.ui.draw.animation.FrameImageView.setFrameImages(this.frameImageView, viewModelAnimationPlayingFrameImagesGetValue);
        }
    }
}
