/*
 * Binds a layout of a root ConstraintLayout, a title TextView and an InputStepperView to
 * InputStepperBaseBinding. The public constructor maps three slots once. The private constructor
 * hands slots 0 and 2 to the superclass, clears the root's tag, registers itself on the root and
 * requests a rebind that only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.canvas.button.InputStepperView;

public final class FrameRateBinding extends InputStepperBaseBinding {

    /**
     * R.id.title_text_view goes to slot 1 and R.id.frame_per_seconds_stepper_view to slot 2. Slot
     * 0 is the root, which gives the size 3 passed to mapBindings.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_text_view, 1);
        viewIds.put(R.id.frame_per_seconds_stepper_view, 2);
    }

    public long dirtyFlags = -1L;

    public FrameRateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Takes the views found by mapBindings so the layout is mapped only once.
    private FrameRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (InputStepperView) bindings[2]);
        // Type check only; no field keeps this view.
        TextView titleTextView = (TextView) bindings[1];
        // rootLayout is slot 0, the root view, so this clears the tag that mapBindings used to
        // find the root.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the constructor ends
            // with invalidateAll.
            return dirtyFlags != 0L;
        }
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
