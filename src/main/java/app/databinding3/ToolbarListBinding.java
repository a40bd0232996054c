/*
 * Finds a toolbar, back image, recycler view and info view in a list layout and passes them, with
 * a literal 0, to ActivityMyAnimationsBinding. The root ConstraintLayout in slot 0 is cast only to
 * clear its tag, because it is not passed to the superclass. There are no variables, so
 * executeBindings just clears the dirty flag that invalidateAll set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class ToolbarListBinding extends net.garvalor.norlalia.databinding.ActivityMyAnimationsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The private constructor reads these slots in the order 2, 4, 3, 1, which follows the
        // superclass parameter order rather than this map.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.back_image_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.info_view, 4);
    }
    public long mDirtyFlags = -1L;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 covers slot 0, filled from the root's tag, plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (net.garvalor.norlalia.viewcommon.view.androidview.InfoView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under R.id.dataBinding so lookups on the root view return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
@Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
