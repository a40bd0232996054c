/*
 * Binds a layout whose only mapped view is its root ConstraintLayout, handing that root to
 * SingleViewBaseBinding as rootView. The constructor maps the view, clears the root's tag, stores
 * itself on the root and marks itself dirty. executeBindings then only resets the flag, because
 * the binding has no variables and observes no fields.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class ConstraintContainerBinding extends SingleViewBaseBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public ConstraintContainerBinding(DataBindingComponent bindingComponent, View root) {
        // With size 1 and no id table, mapBindings returns a one-slot array that holds only the
        // root view.
        super(bindingComponent, root,
                (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((ConstraintLayout) rootView).setTag(null);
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
