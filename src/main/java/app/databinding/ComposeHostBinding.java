package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class ComposeHostBinding extends ComposeViewBinding {

    public long dirtyFlags;

    public ComposeHostBinding(DataBindingComponent dataBindingComponent, View view) {
        // Only one slot is mapped, the ComposeView at index 0, and there is no VIEW_IDS table.
        super(dataBindingComponent, view, (ComposeView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.composeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final void f() {
        // Only clears the flags; no view is updated here.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Sets bit 1, so k reports true until the next f.
            this.dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean p(int index, int fieldId, Object obj) {
        // Always false for every index, field and object.
        return false;
    }
}
