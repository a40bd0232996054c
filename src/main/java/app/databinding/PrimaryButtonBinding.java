/*
 * Binds a layout whose only mapped view is a PrimaryButtonView inside a ConstraintLayout, with no
 * variables. Construction maps the tree into a two-slot array, gives slot 1 to the base as the
 * button, clears the root's tag and registers itself on the root. Its dirty state is one flag
 * word: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

public final class PrimaryButtonBinding extends PrimaryButtonBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.button_view, 1);
    }

    public PrimaryButtonBinding(DataBindingComponent _bindingComponent, View view) {
        // Slot count 2 is the root at slot 0 plus the button id, which VIEW_IDS maps to slot 1.
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 2, null, VIEW_IDS));
    }

    // Takes the views of the layout, mapped once.
    private PrimaryButtonBinding(DataBindingComponent _bindingComponent, View view, Object[] bindings) {
        super(_bindingComponent, view, (PrimaryButtonView) bindings[1]);
        this.dirtyFlags = -1;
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
        // Schedules executeBindings through the base class; the flag is set first, so a check made
        // in between already sees pending work.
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
