/*
 * Maps the sort options layout into an 11-slot array and hands seven of its views to
 * HelpCardBinding, then tags the root with this binding. Its binding state is only a dirty flag.
 * The constructor sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class SortOptionsBinding extends HelpCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices here must match the casts below. Slot 0, the root, has no entry and comes from
        // its tag. Slots 3 and 6 are both cast to ConstraintLayout, so swapping them would still
        // compile.
        sViewsWithIds.put(R.id.anchor_space, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.sort_container, 3);
        sViewsWithIds.put(R.id.sort_text_view, 4);
        sViewsWithIds.put(R.id.sort_premium_image_view, 5);
        sViewsWithIds.put(R.id.remove_unused_container, 6);
        sViewsWithIds.put(R.id.remove_unused_text_view, 7);
        sViewsWithIds.put(R.id.remove_unused_help_button_view, 8);
        sViewsWithIds.put(R.id.remove_unused_help_clickable, 9);
        sViewsWithIds.put(R.id.remove_unused_premium_image_view, 10);
    }
    public long mDirtyFlags = -1L;

    public SortOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SortOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (net.garvalor.norlalia.draw.common.customview.HelpButtonView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the lookup tag on the inherited container field once the view has been found.
        this.container.setTag(null);
        // Stored under R.id.dataBinding so lookups on the root view return this instance.
        root.setTag(R.id.dataBinding, this);
        // Sets 0x1 and schedules the rebind that clears it.
        invalidateAll();
    }
@Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
