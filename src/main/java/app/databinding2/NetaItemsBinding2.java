package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.neta.NetaItemsView;

/**
 * Binds no variables. The single bit 0x1 only records that the lone view has not yet had a pass.
 */
public final class NetaItemsBinding2 extends NetaItemsBinding {
    public long mDirtyFlags = -1L;

    public NetaItemsBinding2(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, (NetaItemsView)ViewDataBinding.o(dataBindingComponent, root, 1, null, null)[0]);
        this.itemsView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        r();
    }

    /**
     * Nothing is observed, so every change report is refused.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * The whole pass is clearing the pending bit. itemsView is never written here.
     */
    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
