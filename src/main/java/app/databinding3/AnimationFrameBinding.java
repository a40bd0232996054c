/*
 * Binds an animation frame view holder layout: the cell RecyclerView and the frame number view are
 * found by id, and the root is tagged with this binding. No variable or field is bound, so the
 * dirty flags only record whether an execute is still owed. invalidateAll sets a bit and requests
 * a rebind, and executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationFrameNumberView;

public final class AnimationFrameBinding extends ViewHolderAnimationFrameBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so it is not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cell_recycler_view, 1);
        sViewsWithIds.put(R.id.frame_number_view, 2);
    }

    public AnimationFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AnimationFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (AnimationFrameNumberView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void refreshAnimationFrames() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
