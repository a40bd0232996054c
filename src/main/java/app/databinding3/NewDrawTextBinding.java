/*
 * Maps a two-slot layout and passes both ConstraintLayouts to ViewHolderNewDrawBinding, then tags
 * the root with itself and schedules a rebind. The binding has no variables or observed fields, so
 * its rebind methods only manage mDirtyFlags under the lock on this.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("UnsafeCast")
public final class NewDrawTextBinding extends net.garvalor.norlalia.databinding.ViewHolderNewDrawBinding {

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(net.garvalor.norlalia.R.id.new_draw_text_container, 1);
        sViewsWithIds = viewsWithIds;
    }

    public NewDrawTextBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 2 covers slot 0, filled from the root's layout tag, and slot 1 for
        // new_draw_text_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NewDrawTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 0 and 1 are both ConstraintLayouts. Passing them in the other order compiles but
        // swaps the root container and the inner one.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.container.setTag(null);
        // Stores this binding under the dataBinding tag of the root view.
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
        // Returning false means no field change leads to a rebind.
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
        // No variable id is accepted, so every setVariable call reports false.
        return false;
    }
}
