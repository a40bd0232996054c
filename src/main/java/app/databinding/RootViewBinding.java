/*
 * Binds a layout whose only view is its root, with no id table and no variables. The constructor
 * maps the tree into a one-slot array, passes slot 0 to the base as rootView, clears that view's
 * tag and registers the binding on the passed view. dirtyFlags starts at -1, invalidateAll sets it
 * to 1, and executeBindings returns it to 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class RootViewBinding extends RootViewBindingBase {
    public long dirtyFlags;

    public RootViewBinding(DataBindingComponent _bindingComponent, View view) {
        // With a null id table, only the root lands in the array.
        super(_bindingComponent, view, (View) ViewDataBinding.mapBindings(_bindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.rootView.setTag((Object) null);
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
