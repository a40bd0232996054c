package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.neta.NetaItemsView;

public final class NetaItemsBinding extends AbstractNetaItemsBinding {
    public long mDirtyFlags = -1L;

    public NetaItemsBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // One slot and no id map. Slot 0 must hold a NetaItemsView, or the cast fails.
        super(bindingComponent, root, (NetaItemsView) ViewDataBinding.o(bindingComponent, root, 1, null, null)[0]);
        this.netaItems.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // There are no expressions to evaluate. The flag only keeps k() true until f() resets
            // it.
            mDirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
