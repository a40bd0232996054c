/*
 * Concrete binding for a toolbar-over-list layout. The constructor has mapBindings fill 5 slots
 * and passes the back image, RecyclerView and InfoView, along with the binding component, to
 * ActivityMyCanvasesBinding. It then clears the root layout's tag and calls invalidateAll. No
 * variables or observed fields exist, so rebinding only resets the dirty flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

/**
 * Toolbar and list binding. It hands the back image, recycler and status views to
 * ActivityMyCanvasesBinding.
 */
public final class ToolbarListBinding2 extends ActivityMyCanvasesBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.back_image_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.status_view, 4);
    }
    public long mDirtyFlags = -1L;

    public ToolbarListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ToolbarListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, root comes first and bindingComponent fourth in this
        // call. Slots 2, 3 and 4 map to back_image_view, recycler_view and status_view.
        super(root
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , bindingComponent
            , (InfoView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be found again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
