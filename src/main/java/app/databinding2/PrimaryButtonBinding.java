/*
 * Binding for a layout with one PrimaryButtonView and no variables. The constructor maps that view
 * into slot 0, clears its tag, registers this binding on the root view and requests a first pass.
 * executeBindings does no view work and only resets mDirtyFlags to 0, which turns
 * hasPendingBindings false.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

public final class PrimaryButtonBinding extends PrimaryButtonBaseBinding {
    public long mDirtyFlags = -1L;

    public PrimaryButtonBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, (PrimaryButtonView)mapBindings(dataBindingComponent, root, 1, null, null)[0]);
        this.primaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, so any attempt to bind a variable here is
        // ignored.
        return false;
    }
}
