/*
 * Binds a layout whose root is a LayerContainerView, giving it to LayerContainerBaseBinding as
 * layerContainer. The constructor maps one slot, clears the root's tag, stores itself on the root
 * and marks itself dirty. executeBindings only resets the flag.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.canvas.LayerContainerView;

public final class LayerListBinding extends LayerContainerBaseBinding {

    public long dirtyFlags = -1L;

    public LayerListBinding(DataBindingComponent bindingComponent, View root) {
        // With size 1 and no id table, mapBindings yields only the root. Slot 0 is therefore cast
        // to LayerContainerView, and the cast throws ClassCastException if the root is of another
        // type.
        super(bindingComponent, root,
                (LayerContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        layerContainer.setTag(null);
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
        // Schedules executeBindings, which clears the flag on the next pass.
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
