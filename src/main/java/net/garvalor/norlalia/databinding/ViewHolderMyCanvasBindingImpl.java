/*
 * Shows one saved canvas, taking its bitmap and title from a MyCanvasViewModel and observing the
 * title as LiveData. setViewModel, onFieldChange and invalidateAll each set a bit in mDirtyFlags
 * under the object's lock. executeBindings takes and clears those bits in one step, then updates
 * only the views those bits affect. The title LiveData is local field 0 and is re-registered on
 * each pass, so a new view model's title replaces the old observation.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import net.garvalor.norlalia.BR;
import net.garvalor.norlalia.ui.draw.mycanvas.MyCanvasViewModel;

public class ViewHolderMyCanvasBindingImpl extends ViewHolderMyCanvasBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.garvalor.norlalia.R.id.menu_image_view, 3);
    }

    public ViewHolderMyCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, container; the image and the title are bound (1, 2), the menu button
        // is found by id (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHolderMyCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title LiveData. The arguments follow the superclass parameters, so
        // slot 3, the menu button, comes before slot 2, the title.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because both update checks below include it, so the
                // image and the title are rebound.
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
        if (BR.viewModel == variableId) {
            setViewModel((MyCanvasViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MyCanvasViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.title.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // True tells the library that the binding is dirty, so it schedules a rebind; any
            // other field or property id is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCanvasViewModel viewModel = mViewModel;
        String title = null;
        // Any of the three bits re-reads the title: a changed title (0x1), a new model (0x2) or a
        // full invalidate (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> titleLive = viewModel != null ? viewModel.getTitle() : null;
            // Moves the observation on local field 0 to the current LiveData, or drops it when the
            // model or its title is null.
            updateLiveDataRegistration(0, titleLive);
            title = titleLive != null ? titleLive.getValue() : null;
        }
        // The image is not observed, so a title change alone leaves it alone; e.g. with flags 0x1,
        // 0x1 & 0x6 is 0 and only setText runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setImageBitmap(viewModel != null ? viewModel.getImage() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
