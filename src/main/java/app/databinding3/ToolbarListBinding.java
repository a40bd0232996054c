package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class ToolbarListBinding extends InfoListBinding {

    /**
     * Slots 1 to 4. The toolbar at slot 1 is mapped but not handed to the base, so it gets no
     * field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.back_image_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.info_view, 4);
    }
    public long mDirtyFlags = -1L;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers the root at slot 0 plus slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindingComponent goes fourth, between the recycler view and the info view, because that
        // is the order the base constructor takes.
        super( root
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , bindingComponent
            , (net.garvalor.norlalia.viewcommon.view.androidview.InfoView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets code that holds only the root view find this binding through
        // getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        m();
    }
@Override
    public final void f() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean k() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
