/*
 * Maps an inflated flip-buttons layout into seven slots and passes five of them to
 * FlipButtonsBaseBinding, then registers itself on the root and schedules a rebind. With no
 * variables or observed fields, the rebind cycle only sets and clears mDirtyFlags under the lock
 * on this.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("UnsafeCast")
public final class FlipButtonsCardBinding extends FlipButtonsBaseBinding {

    /**
     * All bits are set at construction, so a pending rebind is reported until executeBindings
     * runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slots 4 and 6 are filled by mapBindings but not passed to the parent, so those two text
     * views are reached only through the view tree.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(net.garvalor.norlalia.R.id.anchor_space, 1);
        viewsWithIds.put(net.garvalor.norlalia.R.id.card_view, 2);
        viewsWithIds.put(net.garvalor.norlalia.R.id.flip_horizontal_button_view, 3);
        viewsWithIds.put(net.garvalor.norlalia.R.id.flip_horizontal_text_view, 4);
        viewsWithIds.put(net.garvalor.norlalia.R.id.flip_vertical_button_view, 5);
        viewsWithIds.put(net.garvalor.norlalia.R.id.circle_text_view, 6);
        sViewsWithIds = viewsWithIds;
    }

    public FlipButtonsCardBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 7 is one above the highest slot, 6, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FlipButtonsCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 comes from the root's layout tag rather than an id. The arguments must follow the
        // parent constructor's order, and a mismatched view type throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.Space) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.garvalor.norlalia.draw.common.customview.button.FlipHorizontalButtonView) bindings[3]
            , (net.garvalor.norlalia.draw.common.customview.button.FlipVerticalButtonView) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Lets the root view lead back to this binding through the dataBinding tag.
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
