/*
 * Concrete binding for the onion-skin and guide options card. The constructor has mapBindings fill
 * 37 slots from the ids below plus the tagged root, then casts 26 of them and passes them to
 * PenOptionsBaseBinding in that class's parameter order. It then clears the inherited container's
 * tag, registers itself on the root and calls invalidateAll. With no variables or observed fields,
 * each executeBindings pass only clears the dirty flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;
import net.garvalor.norlalia.ui.draw.canvas.button.GuideColorView;

public final class OnionSkinBinding extends PenOptionsBaseBinding {

    /**
     * Slots 1 to 36 follow the layout's onion-skin, preview and guide sections. Slot 0 is the
     * root, so 37 slots are needed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_space, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.onion_skin_container, 3);
        sViewsWithIds.put(R.id.onion_skin_title_text_view, 4);
        sViewsWithIds.put(R.id.onion_skin_help_button_view, 5);
        sViewsWithIds.put(R.id.onion_skin_help_clickable, 6);
        sViewsWithIds.put(R.id.onion_skin_previous_frame_container, 7);
        sViewsWithIds.put(R.id.onion_skin_previous_frame_text_view, 8);
        sViewsWithIds.put(R.id.onion_skin_previous_frame_switch, 9);
        sViewsWithIds.put(R.id.onion_skin_after_frame_container, 10);
        sViewsWithIds.put(R.id.onion_skin_after_frame_text_view, 11);
        sViewsWithIds.put(R.id.onion_skin_after_frame_switch, 12);
        sViewsWithIds.put(R.id.onion_skin_opacity_text_view, 13);
        sViewsWithIds.put(R.id.onion_skin_opacity_value_text_view, 14);
        sViewsWithIds.put(R.id.onion_skin_opacity_seek_bar, 15);
        sViewsWithIds.put(R.id.preview_title_text_view, 16);
        sViewsWithIds.put(R.id.preview_help_button_view, 17);
        sViewsWithIds.put(R.id.preview_help_clickable, 18);
        sViewsWithIds.put(R.id.preview_setting_switch, 19);
        sViewsWithIds.put(R.id.guide_visible, 20);
        sViewsWithIds.put(R.id.guide_visible_switch, 21);
        sViewsWithIds.put(R.id.guide_section_container, 22);
        sViewsWithIds.put(R.id.guide_section1_container, 23);
        sViewsWithIds.put(R.id.guide_section1_active_border, 24);
        sViewsWithIds.put(R.id.guide_section1_image_view, 25);
        sViewsWithIds.put(R.id.guide_section4_container, 26);
        sViewsWithIds.put(R.id.guide_section4_active_border, 27);
        sViewsWithIds.put(R.id.guide_section4_image_view, 28);
        sViewsWithIds.put(R.id.guide_section9_container, 29);
        sViewsWithIds.put(R.id.guide_section9_active_border, 30);
        sViewsWithIds.put(R.id.guide_section9_image_view, 31);
        sViewsWithIds.put(R.id.guide_color_container, 32);
        sViewsWithIds.put(R.id.guide_color_black_container, 33);
        sViewsWithIds.put(R.id.guide_color_black_view, 34);
        sViewsWithIds.put(R.id.guide_color_white_container, 35);
        sViewsWithIds.put(R.id.guide_color_white_view, 36);
    }
    /**
     * Every bit is set at first, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public OnionSkinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    private OnionSkinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by PenOptionsBaseBinding, not by slot number. Slot 0, the root
        // ConstraintLayout, is third, and the guide section views go in border-then-container
        // pairs (24 then 23, 27 then 26, 30 then 29). Five plain Views, four DPSwitchViews and
        // five LinearLayouts share types, so a slot swap among them compiles yet crosses
        // references. A type mismatch throws ClassCastException during construction.
        super(bindingComponent, root
            , (Space) bindings[1]
            , (MaterialCardView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[33]
            , (GuideColorView) bindings[34]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[35]
            , (GuideColorView) bindings[36]
            , (View) bindings[24]
            , (ConstraintLayout) bindings[23]
            , (View) bindings[27]
            , (ConstraintLayout) bindings[26]
            , (View) bindings[30]
            , (ConstraintLayout) bindings[29]
            , (LinearLayout) bindings[22]
            , (DPSwitchView) bindings[21]
            , (DPSwitchView) bindings[12]
            , (LinearLayout) bindings[3]
            , (HelpButtonView) bindings[5]
            , (View) bindings[6]
            , (AppCompatSeekBar) bindings[15]
            , (TextView) bindings[14]
            , (DPSwitchView) bindings[9]
            , (HelpButtonView) bindings[17]
            , (View) bindings[18]
            , (DPSwitchView) bindings[19]
            );
        // container is an inherited field filled by the super call, so this line must come after
        // it.
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and asks for a rebind, so the constructor ends with work pending.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only resets the flags to 0.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout defines no variable with the given id.
        return false;
    }
}
