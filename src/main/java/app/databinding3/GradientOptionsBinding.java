/*
 * Concrete binding for the bucket-and-gradient options layout. Its constructor asks mapBindings
 * for 25 view slots, casts 19 of them and hands them to BucketGradientBinding, whose fields then
 * hold them; the root ConstraintLayout in slot 0 becomes container. The layout has no variables or
 * observed fields, so executeBindings does nothing beyond clearing the dirty flags set by
 * invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.draw.common.customview.button.GradientPatternView;
import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;

public final class GradientOptionsBinding extends BucketGradientBinding {

    /**
     * Slot numbers run from 1 to 24, and slot 0 holds the root, which is why the constructor
     * requests 25 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_space, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.bucket_options_container, 3);
        sViewsWithIds.put(R.id.bucket_diagonal_container, 4);
        sViewsWithIds.put(R.id.bucket_diagonal_title_text_view, 5);
        sViewsWithIds.put(R.id.bucket_diagonal_help_button_view, 6);
        sViewsWithIds.put(R.id.bucket_diagonal_switch, 7);
        sViewsWithIds.put(R.id.gradient_options_container, 8);
        sViewsWithIds.put(R.id.pattern_title_text_view, 9);
        sViewsWithIds.put(R.id.paste_premium_image_view, 10);
        sViewsWithIds.put(R.id.gradient_two_pattern_view, 11);
        sViewsWithIds.put(R.id.gradient_four_pattern_view, 12);
        sViewsWithIds.put(R.id.gradient_target_entire_layer_container, 13);
        sViewsWithIds.put(R.id.gradient_target_entire_layer_title_text_view, 14);
        sViewsWithIds.put(R.id.gradient_target_entire_layer_help_button_view, 15);
        sViewsWithIds.put(R.id.gradient_target_entire_layer_switch, 16);
        sViewsWithIds.put(R.id.bucket_container, 17);
        sViewsWithIds.put(R.id.bucket_selected_view, 18);
        sViewsWithIds.put(R.id.bucket_image_view, 19);
        sViewsWithIds.put(R.id.bucket_text_view, 20);
        sViewsWithIds.put(R.id.gradient_container, 21);
        sViewsWithIds.put(R.id.gradient_selected_view, 22);
        sViewsWithIds.put(R.id.gradient_image_view, 23);
        sViewsWithIds.put(R.id.gradient_text_view, 24);
    }
    public long mDirtyFlags = -1L;

    public GradientOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private GradientOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow BucketGradientBinding's parameter list, not slot order. For example, slot
        // 17 (bucket_container) is the second argument and slot 11 (gradient_two_pattern_view) is
        // the last. A cast to the wrong type throws ClassCastException while the binding is built.
        super(bindingComponent, root
            , (Space) bindings[1]
            , (ConstraintLayout) bindings[17]
            , (HelpButtonView) bindings[6]
            , (DPSwitchView) bindings[7]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[18]
            , (TextView) bindings[20]
            , (MaterialCardView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[21]
            , (GradientPatternView) bindings[12]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[22]
            , (HelpButtonView) bindings[15]
            , (DPSwitchView) bindings[16]
            , (TextView) bindings[24]
            , (GradientPatternView) bindings[11]
            );
        // container is the inherited field set from slot 0 by the super call, so this step must
        // follow that call. Clearing the tag removes the binding-time tag from the root layout.
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Raises dirty bit 1 and schedules a rebind; until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no bindings to apply, so the pass only resets the flags to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
