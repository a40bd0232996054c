/*
 * Connects an inflated canvas-preview layout to the view fields of LayerContainerBinding. The
 * public constructor runs mapBindings with the id table. The private one casts the resulting slots
 * and passes them to the parent in the parent's parameter order. There are no variables or
 * observed fields, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags, each under the lock on this.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("UnsafeCast")
public final class CanvasPreviewBinding extends LayerContainerBinding {

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot numbers here index the array mapBindings returns; slot 0 has no id entry and is filled
     * from the layout tag on the root view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(net.garvalor.norlalia.R.id.content, 1);
        viewsWithIds.put(net.garvalor.norlalia.R.id.preview_title_text_view, 2);
        viewsWithIds.put(net.garvalor.norlalia.R.id.preview_menu_image_view, 3);
        viewsWithIds.put(net.garvalor.norlalia.R.id.background_view, 4);
        viewsWithIds.put(net.garvalor.norlalia.R.id.back_image_view, 5);
        viewsWithIds.put(net.garvalor.norlalia.R.id.background_color_view, 6);
        viewsWithIds.put(net.garvalor.norlalia.R.id.layer_container_view, 7);
        viewsWithIds.put(net.garvalor.norlalia.R.id.bottom_border_view, 8);
        viewsWithIds.put(net.garvalor.norlalia.R.id.preview_menu_touch_view, 9);
        sViewsWithIds = viewsWithIds;
    }

    public CanvasPreviewBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 10 must stay one above the highest slot in sViewsWithIds so that slot 9 fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CanvasPreviewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A view of another type under one of these ids makes its cast throw ClassCastException;
        // four arguments are plain View, so a reordered list still compiles.
        super(bindingComponent, root
            , (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (net.garvalor.norlalia.ui.draw.canvas.LayerContainerView) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.canvasLayout.setTag(null);
        root.setTag(net.garvalor.norlalia.R.id.dataBinding, this);
        // Schedules the first rebind through requestRebind; with nothing bound, that pass only
        // clears the dirty flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
