/*
 * Binds a layout made of one ComposeView, which is both the root and the only mapped view. With no
 * variables or observed fields, its dirty flags only track whether executeBindings still has to
 * run.
 */
package app.databinding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class ComposeViewBinding extends net.garvalor.norlalia.databinding.FragmentSelectDrawSizeBinding {
    public long mDirtyFlags = -1L;

    public ComposeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id map and a size of one, mapBindings fills only slot 0, which holds the root.
        super(bindingComponent, root, 0, (ComposeView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.composeView.setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
