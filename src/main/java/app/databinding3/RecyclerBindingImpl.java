/*
 * Concrete binding whose whole layout is one RecyclerView. The root itself is slot 0 and becomes
 * the recyclerView field. With no expressions, the dirty flag is only set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding3;

import android.view.View;

public final class RecyclerBindingImpl extends RecyclerBinding  {

    public long mDirtyFlags = -1L;

    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, so mapBindings returns only the root, and the cast throws unless
        // it is a RecyclerView.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // Clears the root's binding tag after mapping.
        this.recyclerView.setTag(null);
        root.setTag(net.garvalor.norlalia.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
