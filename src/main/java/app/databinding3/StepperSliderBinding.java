/*
 * Binds the stepper slider layout: mapBindings finds the title, minus stepper, slider and plus
 * stepper by id, and the constructor passes them on in the base class's order. No variables or
 * fields are bound, so the dirty flags only track whether an execute is still owed after
 * invalidateAll requests a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DPSlider;
import net.garvalor.norlalia.draw.common.customview.button.MinusStepperView;
import net.garvalor.norlalia.draw.common.customview.button.PlusStepperView;

public final class StepperSliderBinding extends AbstractStepperSliderBinding {
    /**
     * Slots 1 to 4 follow the layout ids, and slot 0 is the root ConstraintLayout, so the array
     * holds five entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.minus_stepper_view, 2);
        sViewsWithIds.put(R.id.dp_slider_view, 3);
        sViewsWithIds.put(R.id.plus_stepper_view, 4);
    }

    public StepperSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private StepperSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are remapped to the base order: 3 is the slider, 2 the minus stepper, 4 the
        // plus stepper and 1 the title.
        super(bindingComponent, root
            , (DPSlider) bindings[3]
            , (MinusStepperView) bindings[2]
            , (PlusStepperView) bindings[4]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding return this binding for the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero value is enough for hasPendingBindings to report true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
