/*
 * Binds the layer preview layout, the only layout here that has a real binding step: it draws a
 * border around the overlay view. Dirty bit 1 is set by invalidateAll, including the call at the
 * end of construction. The next executeBindings applies the border once and clears the bits. The
 * constructor fills four slots, passes the overlay, root and LayerContainerView to the base class,
 * registers the binding on the root and schedules the first pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.canvas.LayerContainerView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;

public final class LayerPreviewBinding extends LayerContainerBaseBinding2 {
    /**
     * Only slots 2 and 3 have ids here. Slot 0 is the root and slot 1 is the overlay view, which
     * has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.transparent_image_view, 2);
        sViewsWithIds.put(R.id.layer_container_view, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so an invalidation that arrives while
            // views are being updated stays set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set after construction or invalidateAll. On a pass with no new invalidation the
        // border is not reapplied.
        if ((dirtyFlags & 1) != 0L) {
            // Resolves R.color.mono50 through the overlay view's resources and passes it with 1 to
            // setBorder.
            ViewExtensionsKt.setBorder(this.overlayView, ViewDataBinding.getColorFromResource(this.overlayView, R.color.mono50), 1);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LayerPreviewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, bindings(dataBindingComponent, view));
    }

    private LayerPreviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view,
                (View) bindings[1],
                (ConstraintLayout) bindings[0],
                (LayerContainerView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Slot 1 has no id in the table; mapBindings finds such views by their tag, which is
        // cleared here once the view is found.
        this.overlayView.setTag((Object) null);
        this.containerLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: root 0, overlay 1, transparent_image_view 2 and layer_container_view 3.
        return mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
