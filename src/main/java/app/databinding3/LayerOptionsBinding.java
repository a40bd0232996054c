/*
 * Binds the layer options panel: background image and color settings, the layer list, flip and
 * move controls, and a check-all switch. The public constructor maps slots 0 to 27 from the
 * inflated tree. Slots 2 to 27 come from sViewIds by id, while slots 0 and 1, the coordinator root
 * and touchableView, are found by binding tag. The private constructor casts every slot into the
 * argument order ToolSettingsBaseBinding takes. Dirty bits flow from invalidateAll to
 * executeBindings, which applies the border.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.ColorPencilView;
import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;

/**
 * Binds the layer options layout. Its only bound expression is the border on touchableView (slot 1); every
 * other view is handed to the base class once and then left alone.
 */
public final class LayerOptionsBinding extends ToolSettingsBaseBinding {
    /**
     * Maps view ids to slot numbers for mapBindings. Views without an entry, such as
     * touchableView, are located by their binding tag instead.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Dirty bits. Only bit 1 is used: invalidateAll sets it and executeBindings reads it.
     */
    public long pendingFlags;

    public LayerOptionsBinding(DataBindingComponent $component, View $root) {
        // The null argument means no included sub-layouts are mapped; 28 is one past the highest
        // slot, 27.
        this($component, $root, ViewDataBinding.mapBindings($component, $root, 28, null, sViewIds));
    }

    private LayerOptionsBinding(DataBindingComponent $component, View $root, Object[] bindings) {
        // Each cast must match the view type at that slot. For example, slot 5
        // (check_all_switch_view) is passed as a DPSwitchView and slot 27
        // (current_background_color_view) as a ColorPencilView. A mismatch fails with
        // ClassCastException when the binding is created.
        super($component, $root, (LinearLayout) bindings[25], (ConstraintLayout) bindings[19], (AppCompatSeekBar) bindings[24], (TextView) bindings[23], (LinearLayout) bindings[16], (ImageView) bindings[22], (ImageView) bindings[20], (ImageView) bindings[21], (DPSwitchView) bindings[5], (ConstraintLayout) bindings[3], (CoordinatorLayout) bindings[0], (ColorPencilView) bindings[27], (View) bindings[1], (DotImageView) bindings[9], (TextView) bindings[10], (DotImageView) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[2], (View) bindings[15], (RecyclerView) bindings[14], (TextView) bindings[4], (View) bindings[13], (DotImageView) bindings[11], (TextView) bindings[12]);
        this.pendingFlags = -1;
        // Clears the binding tags on the coordinator layout and touchableView, the two views
        // located by tag rather than by id.
        this.coordinatorLayout.setTag(null);
        this.touchableView.setTag(null);
        // Stores this binding on the root under the dataBinding id, so it can be looked up from
        // the view.
        $root.setTag(R.id.dataBinding, this);
        // This call must stay last: it sets the flag and calls requestRebind() only after every field and tag
        // is in place.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll that arrives while the
            // border is being set leaves a fresh bit and schedules another pass, instead of being
            // lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Bit 1 comes only from invalidateAll, so the border is applied on the first pass and
        // again after each full invalidation.
        if ((dirtyFlags & 1) != 0) {
            // getColorFromResource resolves mono50 through touchableView's own context; setBorder
            // then receives that color and the value 1.
            ViewExtensionsKt.setBorder(this.touchableView, ViewDataBinding.getColorFromResource(this.touchableView, R.color.mono50), 1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, that is between invalidateAll and the next
            // executeBindings.
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is never a field change to turn into dirty
        // bits.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // Numbering starts at 2 because slots 0 and 1 are the tag-located coordinator root and
        // touchableView.
        sparseIntArray.put(R.id.fragment_background_container, 2);
        sViewIds.put(R.id.container, 3);
        sViewIds.put(R.id.layer_text_view, 4);
        sViewIds.put(R.id.check_all_switch_view, 5);
        sViewIds.put(R.id.check_all_text_view, 6);
        sViewIds.put(R.id.flip_vertical_image_view, 7);
        sViewIds.put(R.id.flip_vertical_text_view, 8);
        sViewIds.put(R.id.flip_horizontal_image_view, 9);
        sViewIds.put(R.id.flip_horizontal_text_view, 10);
        sViewIds.put(R.id.move_image_view, 11);
        sViewIds.put(R.id.move_text_view, 12);
        sViewIds.put(R.id.layer_top_divider, 13);
        sViewIds.put(R.id.layer_recycler_view, 14);
        sViewIds.put(R.id.layer_bottom_divider, 15);
        sViewIds.put(R.id.background_image_setting_container, 16);
        sViewIds.put(R.id.rough_sketch_setting_text_view, 17);
        sViewIds.put(R.id.rough_sketch_setting_premium_image_view, 18);
        sViewIds.put(R.id.background_image_container, 19);
        sViewIds.put(R.id.background_image_view, 20);
        sViewIds.put(R.id.background_image_visible_view, 21);
        sViewIds.put(R.id.background_image_setting_view, 22);
        sViewIds.put(R.id.background_image_opacity_text_view, 23);
        sViewIds.put(R.id.background_image_opacity_seek_bar, 24);
        sViewIds.put(R.id.background_color_container, 25);
        sViewIds.put(R.id.background_color_settings_text_view, 26);
        sViewIds.put(R.id.current_background_color_view, 27);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout takes no variables, so every id is refused with false.
        return false;
    }
}
