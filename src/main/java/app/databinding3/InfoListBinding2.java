/*
 * Binds a layout holding a list and an info view and sets no values on them. mapBindings fills
 * three slots: 0 is the root, 1 is recycler_view and 2 is info_view. The private constructor casts
 * slots 2 and 1 to InfoView and RecyclerView and passes them to AbstractListBinding in
 * info-then-list order. The flag methods only record whether invalidateAll has been followed by a
 * pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

public final class InfoListBinding2 extends AbstractListBinding {
    public static final SparseIntArray sViewIds;
    public long pendingFlags;

    public InfoListBinding2(DataBindingComponent $component, View $root) {
        this($component, $root, ViewDataBinding.mapBindings($component, $root, 3, null, sViewIds));
    }

    private InfoListBinding2(DataBindingComponent $component, View $root, Object[] bindings) {
        super($component, $root, (InfoView) bindings[2], (RecyclerView) bindings[1]);
        // Overwritten at the end of the constructor by invalidateAll, which sets the flag to 1 and
        // schedules a pass.
        this.pendingFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        $root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never has anything to mark dirty; false means no
        // rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 1);
        sViewIds.put(R.id.info_view, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
