/*
 * Binds the layer menu layout: opacity controls with a seek bar and value text, buttons to add a
 * layer above or below, and merge, copy, move-above, move-below and delete rows. No variables or
 * expressions are bound, so executeBindings only clears the dirty flag. The constructor fills a
 * 26-slot array from the static id table through mapBindings. It passes selected views to
 * FrameSettingsBaseBinding in that constructor's order, stores itself on the root view and
 * schedules a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

public final class LayerMenuBinding extends FrameSettingsBaseBinding {
    /**
     * Twenty-five ids fill slots 1 to 25. With root slot 0 that makes the 26 slots requested in
     * bindings(). The slot numbers, not the ids, are what the constructor indexes.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.anchor_space, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.opacity_container, 3);
        sViewsWithIds.put(R.id.opacity_text_view, 4);
        sViewsWithIds.put(R.id.opacity_help_button_view, 5);
        sViewsWithIds.put(R.id.opacity_help_clickable, 6);
        sViewsWithIds.put(R.id.opacity_premium_image_view, 7);
        sViewsWithIds.put(R.id.opacity_value_text_view, 8);
        sViewsWithIds.put(R.id.opacity_seek_bar, 9);
        sViewsWithIds.put(R.id.add_layer_top_text_view, 10);
        sViewsWithIds.put(R.id.add_layer_bottom_text_view, 11);
        sViewsWithIds.put(R.id.merge_bottom_container, 12);
        sViewsWithIds.put(R.id.merge_bottom_text_view, 13);
        sViewsWithIds.put(R.id.merge_bottom_help_button_view, 14);
        sViewsWithIds.put(R.id.merge_bottom_premium_image_view, 15);
        sViewsWithIds.put(R.id.copy_container, 16);
        sViewsWithIds.put(R.id.copy_title_text_view, 17);
        sViewsWithIds.put(R.id.copy_premium_image_view, 18);
        sViewsWithIds.put(R.id.move_above_container, 19);
        sViewsWithIds.put(R.id.move_above_title_text_view, 20);
        sViewsWithIds.put(R.id.move_above_premium_image_view, 21);
        sViewsWithIds.put(R.id.move_below_container, 22);
        sViewsWithIds.put(R.id.move_below_title_text_view, 23);
        sViewsWithIds.put(R.id.move_below_premium_image_view, 24);
        sViewsWithIds.put(R.id.delete_text_view, 25);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            // The flag is read under the same lock that executeBindings and invalidateAll use to
            // write it, so the answer reflects the latest write.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a rebind through the library. The pass that follows runs executeBindings,
        // which resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so returning false never marks the binding dirty.
        return false;
    }

    public LayerMenuBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, bindings(dataBindingComponent, view));
    }

    private LayerMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order is not the slot order. For example, add_layer_top_text_view sits in
        // slot 10 but is the second argument, after add_layer_bottom_text_view from slot 11. The
        // root ConstraintLayout from slot 0 is fifth. Changing the id table means checking every
        // index here.
        super(dataBindingComponent, view,
                (TextView) bindings[11],
                (TextView) bindings[10],
                (Space) bindings[1],
                (MaterialCardView) bindings[2],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[16],
                (TextView) bindings[25],
                (ConstraintLayout) bindings[12],
                (HelpButtonView) bindings[14],
                (ConstraintLayout) bindings[19],
                (ConstraintLayout) bindings[22],
                (HelpButtonView) bindings[5],
                (View) bindings[6],
                (AppCompatSeekBar) bindings[9],
                (TextView) bindings[8]);
        // Every bit is set, then m() narrows the flags to 1L and calls requestRebind().
        this.mDirtyFlags = -1L;
        // container is the root from slot 0; its plain tag is cleared before the binding registers
        // itself under R.id.dataBinding.
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent dataBindingComponent, View view) {
        // Requests 26 slots, one for the root plus 25 mapped ids.
        return mapBindings(dataBindingComponent, view, 26, null, sViewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
