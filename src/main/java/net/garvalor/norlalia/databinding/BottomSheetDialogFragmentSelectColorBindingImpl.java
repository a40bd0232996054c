/*
 * Builds the concrete binding for the color-selection sheet layout. A static table maps four view
 * ids to array slots. The constructor has mapBindings collect the root and those views into a
 * five-slot array, then hands them to the superclass as typed references. Binding state is one
 * dirty-flag word, read and written while synchronized on this: invalidateAll raises it and asks
 * for a rebind, executeBindings lowers it, and hasPendingBindings reports it. No variable or
 * observable field feeds the views, so a rebind only clears the flag.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class BottomSheetDialogFragmentSelectColorBindingImpl extends BottomSheetDialogFragmentSelectColorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root and the ids take slots 1 to 4, so the array built by
        // mapBindings needs length 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_image_view, 1);
        sViewsWithIds.put(R.id.edit_color_text_view, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.color_recycler_view, 4);
    }

    public BottomSheetDialogFragmentSelectColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order, not slot order, so the recycler view comes
     * from slot 4 before the root comes from slot 0.
     */
    private BottomSheetDialogFragmentSelectColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.garvalor.norlalia.component.DotTextView) bindings[2]
            , (net.garvalor.norlalia.component.DotTextView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
