package app.databinding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding for a layout whose only view is a ComposeView.
 */
public final class ComposeViewBinding extends AbstractComposeViewBinding {
    public long mDirtyFlags = -1L;

    public ComposeViewBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // One slot and no id map. Slot 0 must hold a ComposeView, or the cast fails.
        super(bindingComponent, root, (ComposeView) ViewDataBinding.o(bindingComponent, root, 1, null, null)[0]);
        this.composeView.setTag(null);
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
        return false;
    }
}
