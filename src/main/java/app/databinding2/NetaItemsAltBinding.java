/*
 * Binding for a layout whose one bound view is a NetaItemsView, with no variables and nothing
 * observed. The constructor maps that view, registers this binding on the root and schedules a
 * first pass. executeBindings only clears the dirty word, so hasPendingBindings just reports
 * whether that pass has run.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.AbstractNetaItemsBinding;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.neta.NetaItemsView;

public final class NetaItemsAltBinding extends AbstractNetaItemsBinding {
    public long mDirtyFlags = -1L;

    public NetaItemsAltBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings fills one slot with no id table, and slot 0 becomes the superclass's
        // netaItems view.
        super(dataBindingComponent, root, (NetaItemsView)mapBindings(dataBindingComponent, root, 1, null, null)[0]);
        this.netaItems.setTag(null);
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
        // requestRebind is called outside the lock; only the flag write needs it.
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
        return false;
    }
}
