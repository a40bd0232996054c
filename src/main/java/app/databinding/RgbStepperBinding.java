/*
 * Binds an RGB editor layout inside a ConstraintLayout, with three rows, red, green and blue, each
 * holding a label, a minus stepper, an RgbView and a plus stepper. The constructor maps the tree
 * once into a thirteen-slot array and passes the nine stepper and value views to the base, which
 * keeps them as fields. It declares no variables, so its binding cycle only moves dirtyFlags
 * between set and clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.button.MinusStepperView;
import net.garvalor.norlalia.draw.common.customview.button.PlusStepperView;
import net.garvalor.norlalia.draw.common.editcolor.value.RgbView;

public final class RgbStepperBinding extends RgbStepperBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Each row takes four consecutive slots, red 1 to 4, green 5 to 8 and blue 9 to 12, in the
        // order label, minus, value, plus.
        sparseIntArray.put(R.id.red_text_view, 1);
        VIEW_IDS.put(R.id.red_minus_stepper_view, 2);
        VIEW_IDS.put(R.id.red_view, 3);
        VIEW_IDS.put(R.id.red_plus_stepper_view, 4);
        VIEW_IDS.put(R.id.green_text_view, 5);
        VIEW_IDS.put(R.id.green_minus_stepper_view, 6);
        VIEW_IDS.put(R.id.green_view, 7);
        VIEW_IDS.put(R.id.green_plus_stepper_view, 8);
        VIEW_IDS.put(R.id.blue_text_view, 9);
        VIEW_IDS.put(R.id.blue_minus_stepper_view, 10);
        VIEW_IDS.put(R.id.blue_view, 11);
        VIEW_IDS.put(R.id.blue_plus_stepper_view, 12);
    }

    public RgbStepperBinding(DataBindingComponent _bindingComponent, View view) {
        // The 13 slots are the twelve ids plus the root in slot 0.
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 13, null, VIEW_IDS));
    }

    // Takes the views of the layout, mapped once.
    private RgbStepperBinding(DataBindingComponent _bindingComponent, View view, Object[] bindings) {
        // The base takes blue first, then green, then red, each as minus, plus, value; for blue
        // that is slots 10, 12 and 11, so the argument order differs from the slot order within a
        // row.
        super(_bindingComponent, view, (MinusStepperView) bindings[10], (PlusStepperView) bindings[12], (RgbView) bindings[11], (MinusStepperView) bindings[6], (PlusStepperView) bindings[8], (RgbView) bindings[7], (MinusStepperView) bindings[2], (PlusStepperView) bindings[4], (RgbView) bindings[3]);
        // A value of -1 sets every bit until invalidateAll narrows it to 1.
        this.dirtyFlags = -1;
        // The labels have ids but are not kept by the binding.
        TextView blueTextView = (TextView) bindings[9];
        TextView greenTextView = (TextView) bindings[5];
        TextView redTextView = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
