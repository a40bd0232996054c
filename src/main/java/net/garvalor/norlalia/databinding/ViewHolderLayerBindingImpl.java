/*
 * Binds a LayerViewModel to a layer row. The model's isActive LiveData drives activeBorderView
 * through setVisible, and its color map goes to colorMapView. setViewModel, or a change to
 * isActive, sets dirty bits and requests a rebind, and executeBindings consumes those bits. The
 * border background depends only on a color resource, not on the model, so it is set only on a
 * full rebind. Six further views are found by id alone and get no bound values.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.extension.DatabindingExtensionsKt;

public class ViewHolderLayerBindingImpl extends ViewHolderLayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings places each at the index
        // given here, so the constructor can pass it on as indices 3 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alpha_lock_image_view, 3);
        sViewsWithIds.put(R.id.anchor_space, 4);
        sViewsWithIds.put(R.id.transparent_image_view, 5);
        sViewsWithIds.put(R.id.selectable_view, 6);
        sViewsWithIds.put(R.id.visibility_image_view, 7);
        sViewsWithIds.put(R.id.menu_image_view, 8);
    }

    // dirty flag bits: 0x1 viewModel.isActive, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;
    public ViewHolderLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 container, 1 color map, 2 border view, and 3 to 8 the id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHolderLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[4]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorMapView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (net.garvalor.norlalia.component.DotImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        // The id-only views were found by id and not by tag, so only these three have binding tags
        // to clear.
        this.activeBorderView.setTag(null);
        this.colorMapView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches all three update blocks below, including the border block,
                // which no other bit reaches.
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
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.canvas.layer.LayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.canvas.layer.LayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes the active state and the color map but not the border.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    private boolean onChangeViewModelIsActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsActive, int fieldId) {
        // fieldId 0 is how the isActive observer reports a new value; setting 0x1 then re-reads
        // only that value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so bits set during this pass lead to a new pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.garvalor.norlalia.ui.draw.canvas.layer.LayerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsActive = null;
        java.lang.Boolean viewModelIsActiveGetValue = null;
        net.garvalor.norlalia.ui.draw.canvas.ColorMap viewModelColorMap = null;

        // Example: an isActive change alone gives 0x1, so the value is re-read and setVisible
        // runs, while the 0x4 and 0x6 blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isActive
                    viewModelIsActive = viewModel.isActive();
                }
            // Passing null when there is no model removes the observer from any earlier isActive
            // LiveData.
            updateLiveDataRegistration(0, viewModelIsActive);

                // A null model, a null LiveData or an unset value passes null to setVisible.
                if (viewModelIsActive != null) {
                    // read viewModel.isActive.getValue()
                    viewModelIsActiveGetValue = viewModelIsActive.getValue();
                }
            if((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.colorMap
                        viewModelColorMap = viewModel.getColorMap();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            DatabindingExtensionsKt.setVisible(this.activeBorderView, viewModelIsActiveGetValue);
        }
        // Taken only when 0x4 is set, that is on the first pass and after invalidateAll;
        // getColorFromResource reads R.color.primary through the view's context, and 2 is passed
        // on unchanged.
        if ((dirtyFlags & 0x4L) != 0) {

            DatabindingExtensionsKt.setBorderBackground(this.activeBorderView, getColorFromResource(this.activeBorderView, R.color.primary), 2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on 0x2 or 0x4; a null model passes a null color map.
            net.garvalor.norlalia.ui.draw.canvas.ColorMapView.setColorMap(this.colorMapView, viewModelColorMap);
        }
    }
}
