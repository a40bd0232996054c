/*
 * Maps the layout's two text views into fields by their slot index and, with no variables to bind,
 * only tracks a dirty flag between rebind requests and binding passes.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding of view_animation_frame_number_view: the frame number text in a constraint layout. It
 * holds no variables.
 */
public final class ViewAnimationFrameNumberViewBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; the private constructor reads slots 1
     * and 2 back out.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.number_text, 1);
        sViewIds.put(R.id.seconds_text, 2);
    }

    public final TextView numberText;
    public final TextView secondsText;
    public long dirtyFlags = -1;

    public ViewAnimationFrameNumberViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus the two mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private ViewAnimationFrameNumberViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.numberText = (TextView) bindings[1];
        this.secondsText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notice triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
