/*
 * Fills the number border layout's four slots with the root layout, two plain views and a text
 * view, and hands them to CardTextBinding. Nothing is bound, so the dirty flag exists only to make
 * hasPendingBindings true between construction and the first executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class NumberBorderBinding extends CardTextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_shadow_view, 1);
        sViewsWithIds.put(R.id.number_text_view, 2);
        // Slot order here fixes the casts in the private constructor, where slot 3 is passed
        // before slot 1. Both are plain Views, so swapping them would still compile.
        sViewsWithIds.put(R.id.bottom_border_view, 3);
    }
    public long mDirtyFlags = -1L;

    public NumberBorderBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers slot 0, filled from the root's tag, plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NumberBorderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tag on the inherited constraintLayout field once the view has been
        // found.
        this.constraintLayout.setTag(null);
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
