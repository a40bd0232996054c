/*
 * Binds the canvas size settings layout: a card with rows for enabling touch, a fixed-ratio switch
 * and a size specification value. No variables or expressions are bound, so rebinding only clears
 * the dirty flag. The constructor gets a 14-slot array from mapBindings through the static id
 * table. It hands eight of those views, in the base constructor's own order, to SwitchBaseBinding,
 * then registers itself on the root view and schedules a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;

public final class CanvasSizeSettingsBinding extends SwitchBaseBinding {
    /**
     * Thirteen ids map to slots 1 through 13, and root slot 0 makes 14 entries. For example,
     * R.id.enable_touch_switch lands in slot 5 and R.id.fixed_ratio_switch in slot 8; both are
     * cast to DPSwitchView in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.anchor_space, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.enable_touch_container, 3);
        sViewsWithIds.put(R.id.enable_touch_text_view, 4);
        sViewsWithIds.put(R.id.enable_touch_switch, 5);
        sViewsWithIds.put(R.id.fixed_ratio_container, 6);
        sViewsWithIds.put(R.id.fixed_ratio_title_text_view, 7);
        sViewsWithIds.put(R.id.fixed_ratio_switch, 8);
        sViewsWithIds.put(R.id.size_specification_container, 9);
        sViewsWithIds.put(R.id.size_specification_title_text_view, 10);
        sViewsWithIds.put(R.id.size_specification_value_container, 11);
        sViewsWithIds.put(R.id.size_specification_value_text_view, 12);
        sViewsWithIds.put(R.id.size_specification_value_border_view, 13);
    }

    @Override
    public final void executeBindings() {
        // The layout has no binding expressions, so a pass has nothing to write to views and only
        // marks itself finished.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        // Asks the data binding library to schedule a rebind, which later runs executeBindings and
        // clears the flag set above.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as making the binding
        // dirty.
        return false;
    }

    public CanvasSizeSettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, bindings(dataBindingComponent, view));
    }

    private CanvasSizeSettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers. Slot 0 is the
        // root ConstraintLayout, and slots 13, 11 and 12 (the border view, the value container and
        // the value text) follow the two switches.
        super(dataBindingComponent, view,
                (Space) bindings[1],
                (MaterialCardView) bindings[2],
                (ConstraintLayout) bindings[0],
                (DPSwitchView) bindings[5],
                (DPSwitchView) bindings[8],
                (View) bindings[13],
                (LinearLayout) bindings[11],
                (TextView) bindings[12]);
        // All bits are set here, but m() below replaces them with 1L and calls requestRebind().
        this.mDirtyFlags = -1L;
        // container is the root from slot 0. Its plain tag is cleared before the binding is stored
        // under R.id.dataBinding.
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent dataBindingComponent, View view) {
        return mapBindings(dataBindingComponent, view, 14, null, sViewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, meaning no variable was accepted.
        return false;
    }
}
