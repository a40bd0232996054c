/*
 * Concrete binding for the shape settings layout. mapBindings fills 23 slots: slot 0 is the root
 * container and slots 1 to 22 come from the id map. The constructor hands eighteen of them to
 * ShapeMenuBinding in its parameter order and only casts the other five. Nothing is bound from
 * data, so invalidateAll sets bit 0x1, executeBindings clears it, and setVariable accepts no
 * variable.
 */
package app.databinding3;

import android.view.View;

public final class ShapeSettingsBindingImpl extends ShapeMenuBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(net.garvalor.norlalia.R.id.anchor_space, 1);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.card_view, 2);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.fill_container, 3);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.fill_title_text_view, 4);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.fill_switch, 5);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.fixed_ratio_container, 6);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.fixed_ratio_title_text_view, 7);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.fixed_ratio_switch, 8);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.nib_select_view, 9);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.shape_line_size_stepper_view, 10);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.line_container, 11);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.line_selected_view, 12);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.line_button_view, 13);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.line_text_view, 14);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.circle_container, 15);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.circle_selected_view, 16);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.circle_button_view, 17);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.circle_text_view, 18);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.rect_container, 19);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.rect_selected_view, 20);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.rect_button_view, 21);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.rect_text_view, 22);
    }
    public long mDirtyFlags = -1L;

    public ShapeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 slots: the root plus one slot per id entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, VIEW_IDS));
    }
    private ShapeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ShapeMenuBinding's parameter order, not slot order: circle_button_view
        // is slot 17 and goes third, cast to CircleButtonView, while the root in slot 0 goes sixth
        // as a ConstraintLayout.
        super(bindingComponent, root
            , (android.widget.Space) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (net.garvalor.norlalia.draw.common.customview.button.CircleButtonView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView) bindings[8]
            , (net.garvalor.norlalia.ui.draw.canvas.button.LineButtonView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSelectView) bindings[9]
            , (net.garvalor.norlalia.draw.common.customview.button.RectButtonView) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (net.garvalor.norlalia.ui.draw.canvas.button.SliderStepperView) bindings[10]
            );
        // Views without a field of their own are still type-checked.
        androidx.constraintlayout.widget.ConstraintLayout circleContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        // Like those in the super call, each cast throws ClassCastException when the binding is
        // built if the layout gives that view another type.
        android.widget.TextView fillTitleTextView = (android.widget.TextView) bindings[4];
        android.widget.TextView fixedRatioTitleTextView = (android.widget.TextView) bindings[7];
        androidx.constraintlayout.widget.ConstraintLayout lineContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        androidx.constraintlayout.widget.ConstraintLayout rectContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        // Only the root's binding tag is cleared, because the other views were matched by id.
        this.container.setTag(null);
        // Lets DataBindingUtil.getBinding return this object for the root.
        root.setTag(net.garvalor.norlalia.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value of -1L with the single bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returning false tells the caller that no variable id belongs to this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
