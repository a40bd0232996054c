/*
 * Binds a stepper row and sets no values on it: a minus view, a value container with its text, and
 * a plus view inside a ConstraintLayout root. mapBindings fills five slots, 0 for the root and 1
 * to 4 from sViewIds. The private constructor casts the slots into AbstractStepperBinding's
 * argument order. A rebind only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.button.MinusStepperView;
import net.garvalor.norlalia.draw.common.customview.button.PlusStepperView;

public final class StepperValueBinding extends AbstractStepperBinding {
    public static final SparseIntArray sViewIds;
    public long pendingFlags;

    public StepperValueBinding(DataBindingComponent $component, View $root) {
        // 5 covers slots 0 to 4; an id added to sViewIds with a higher slot would need a larger
        // count.
        this($component, $root, ViewDataBinding.mapBindings($component, $root, 5, null, sViewIds));
    }

    private StepperValueBinding(DataBindingComponent $component, View $root, Object[] bindings) {
        // Order is minus (1), plus (4), container (2), text (3), so the plus view comes from the
        // last slot.
        super($component, $root, (MinusStepperView) bindings[1], (PlusStepperView) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[3]);
        this.pendingFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        $root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                // True only between invalidateAll and the next executeBindings.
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
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.minus_stepper_view, 1);
        sViewIds.put(R.id.value_container, 2);
        sViewIds.put(R.id.value_text_view, 3);
        sViewIds.put(R.id.plus_stepper_view, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
