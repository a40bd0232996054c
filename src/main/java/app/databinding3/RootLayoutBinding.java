package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class RootLayoutBinding extends AbstractRootLayoutBinding {
    public long mDirtyFlags = -1L;

    public RootLayoutBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // One slot and no id map. Slot 0 must hold a ConstraintLayout, or the cast fails.
        super(bindingComponent, root, (ConstraintLayout) ViewDataBinding.o(bindingComponent, root, 1, null, null)[0]);
        this.rootLayout.setTag(null);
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
            // There are no expressions, so the flag only keeps k() true until f() resets it.
            mDirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }
}
