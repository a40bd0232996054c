/*
 * Binds a layout whose only bound view is a RecyclerView onto RecyclerBinding, then registers the
 * binding on the root view and schedules one rebind. executeBindings has no expressions, so it
 * only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;

public final class RecyclerListBinding extends RecyclerBinding {

    public long dirtyFlags;

    public RecyclerListBinding(DataBindingComponent dataBindingComponent, View view) {
        // One slot and no id table: the RecyclerView is the view tagged for index 0, and its tag
        // is cleared once it has been mapped.
        super(dataBindingComponent, view, (RecyclerView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, 
                null)[0]);
        this.dirtyFlags = -1L;
        
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Changes dirtyFlags from -1 to 1, keeping hasPendingBindings true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
