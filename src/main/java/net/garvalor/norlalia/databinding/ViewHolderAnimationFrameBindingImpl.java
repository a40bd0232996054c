/*
 * Binds one animation-frame list item to an AnimationFrameViewModel. The model's cell list feeds
 * the nested RecyclerView, its background colour resource tints two plain views, and its
 * frame-number text fills a DotTextView. A new model or an emission from any observed LiveData
 * sets a bit in mDirtyFlags and requests a rebind. The bits are 0x1 for cells, 0x2 for colour, 0x4
 * for text, 0x8 for a new model and 0x10 for full invalidation. executeBindings takes and clears
 * those bits under the lock, then re-reads and re-binds only the values whose bits were set.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.BR;
import net.garvalor.norlalia.R;

public class ViewHolderAnimationFrameBindingImpl extends ViewHolderAnimationFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The frame-number container has an id but no binding expression. Mapping that id to slot
        // 5 makes mapBindings put the view in bindings[5], so the constructor can hand it to the
        // base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_number_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final net.garvalor.norlalia.component.DotTextView mboundView3;

    // control flags
    private long mDirtyFlags = -1L;
    // group count
    private static final int sMaxChangeRegistryCount = 3;

    public ViewHolderAnimationFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots. Slots 0 to 3 hold the root and the three bound views, slot 4 the
        // cell RecyclerView, and slot 5 the id-mapped container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings found the views through their layout tags, so each tag is cleared once the view
     * is captured. The root is then tagged with this binding, and invalidateAll schedules the
     * first bind.
     */
    private ViewHolderAnimationFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, sMaxChangeRegistryCount
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.cellRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.garvalor.norlalia.component.DotTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This replaces the -1 start value with 0x10, which already lies inside every branch mask,
        // and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of 0x19, 0x1a and 0x1c, so one pass re-reads and re-binds all three
                // properties.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable is known here, and id 16 is the same id that setViewModel
        // reports through notifyPropertyChanged. Any other id returns false, telling the caller
        // this layout does not use it.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel ViewModel) {
        // The field is written before the flag, so the next pass reads the new model. 0x8 is in
        // every branch mask, so all three LiveData registrations move to the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // cells, 1 for colour and 2 for text. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCellViewModels((androidx.lifecycle.MutableLiveData<java.util.List<net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelFrameBackgroundColorResourceId((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelFrameNumberText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCellViewModels(androidx.lifecycle.MutableLiveData<java.util.List<net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel>> ViewModelCellViewModels, int fieldId) {
        // A LiveData emission arrives as BR._all. Returning true makes the base class request a
        // rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrameBackgroundColorResourceId(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelFrameBackgroundColorResourceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrameNumberText(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelFrameNumberText, int fieldId) {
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
            // The snapshot and the clear happen in one locked step. A change that lands while the
            // views are updating sets fresh bits and schedules another pass instead of being
            // wiped.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel>> viewModelCellViewModels = null;
        java.util.List<net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel> viewModelCellViewModelsGetValue = null;
        java.lang.Integer viewModelFrameBackgroundColorResourceIdGetValue = null;
        net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelFrameNumberText = null;
        java.lang.String viewModelFrameNumberTextGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelFrameBackgroundColorResourceId = null;

        // 0x1f is the union of every bit, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, a text-only emission leaves dirtyFlags at 0x4. Both 0x4 & 0x19 and 0x4
            // & 0x1a are zero, so the cell list and colour are neither re-read nor re-bound; only
            // the 0x1c branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cellViewModels
                        viewModelCellViewModels = viewModel.getCellViewModels();
                    }
                    // This also runs when viewModel is null, so slot 0 stops observing the
                    // previous model's list instead of keeping it.
                    updateLiveDataRegistration(0, viewModelCellViewModels);


                    // A missing model or LiveData leaves the value null, and null is what the
                    // adapter below receives.
                    if (viewModelCellViewModels != null) {
                        // read viewModel.cellViewModels.getValue()
                        viewModelCellViewModelsGetValue = viewModelCellViewModels.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frameBackgroundColorResourceId
                        viewModelFrameBackgroundColorResourceId = viewModel.getFrameBackgroundColorResourceId();
                    }
                    updateLiveDataRegistration(1, viewModelFrameBackgroundColorResourceId);


                    if (viewModelFrameBackgroundColorResourceId != null) {
                        // read viewModel.frameBackgroundColorResourceId.getValue()
                        viewModelFrameBackgroundColorResourceIdGetValue = viewModelFrameBackgroundColorResourceId.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frameNumberText
                        viewModelFrameNumberText = viewModel.getFrameNumberText();
                    }
                    updateLiveDataRegistration(2, viewModelFrameNumberText);


                    if (viewModelFrameNumberText != null) {
                        // read viewModel.frameNumberText.getValue()
                        viewModelFrameNumberTextGetValue = viewModelFrameNumberText.getValue();
                    }
            }
        }
        // The write uses the same mask as the read above. The adapter therefore only gets a value
        // that was just read in this pass, never a leftover null.
        if ((dirtyFlags & 0x19L) != 0) {

            net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewHolder.setAnimationCellViewModels(this.cellRecyclerView, viewModelCellViewModelsGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both views get the same colour resource id, which may be null.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBackgroundColorResourceId(this.mboundView1, viewModelFrameBackgroundColorResourceIdGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBackgroundColorResourceId(this.mboundView2, viewModelFrameBackgroundColorResourceIdGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // This is the frame-number text, or null when the model or its LiveData is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFrameNumberTextGetValue);
        }
    }
}
