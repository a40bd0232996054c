/*
 * Binding whose single bound view is a NetaItemsView stored as itemsView, with no variables and
 * nothing observed. Construction maps that view, registers this binding on the root under
 * R.id.dataBinding and calls invalidateAll. executeBindings does no view work and only clears the
 * flag, so the dirty word just tracks whether the first pass ran.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.neta.NetaItemsView;

public final class NetaItemsBinding2 extends NetaItemsBinding {
    public long mDirtyFlags = -1L;

    public NetaItemsBinding2(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, (NetaItemsView)mapBindings(dataBindingComponent, root, 1, null, null)[0]);
        this.itemsView.setTag(null);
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
            // 0x1 is the only bit ever set; any nonzero value counts as pending.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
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
}
