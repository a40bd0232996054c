/*
 * Binds a layout with a list and a status view and sets no values on them. mapBindings fills three
 * slots: 0 is the root ConstraintLayout, and 1 and 2 are recycler_view and status_view. The
 * superclass constructor receives only the root view and the component.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class StatusListBinding extends PlainViewBinding {
    public static final SparseIntArray sViewIds;
    public long pendingFlags;

    public StatusListBinding(DataBindingComponent $component, View $root) {
        this($component, $root, ViewDataBinding.mapBindings($component, $root, 3, null, sViewIds));
    }

    private StatusListBinding(DataBindingComponent $component, View $root, Object[] bindings) {
        // Argument order is root then component, the reverse of the other bindings in this
        // package.
        super($root, $component);
        this.pendingFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        $root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a pass, which only clears it again.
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
        sparseIntArray.put(R.id.recycler_view, 1);
        sViewIds.put(R.id.status_view, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
