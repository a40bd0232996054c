/*
 * Maps a toolbar-and-list layout into five slots but passes only the component and root to
 * WebViewBinding, so the mapped toolbar, back image, title and recycler views are not kept in
 * fields. It clears slot 0's tag, registers itself on the root and schedules a rebind. The other
 * methods only manage mDirtyFlags under the lock on this.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("UnsafeCast")
public final class ToolbarRecyclerBinding extends WebViewBinding {

    /**
     * All bits are set at first, so a rebind counts as pending until executeBindings.
     */
    public long mDirtyFlags = -1L;

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(net.garvalor.norlalia.R.id.tool_bar, 1);
        viewsWithIds.put(net.garvalor.norlalia.R.id.back_image_view, 2);
        viewsWithIds.put(net.garvalor.norlalia.R.id.title_text_view, 3);
        viewsWithIds.put(net.garvalor.norlalia.R.id.recycler_view, 4);
        sViewsWithIds = viewsWithIds;
    }

    public ToolbarRecyclerBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 5 is one above the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolbarRecyclerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout only to clear its tag; another type there throws
        // ClassCastException.
        super(bindingComponent, root);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(net.garvalor.norlalia.R.id.dataBinding, this);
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
