/*
 * Concrete binding for the layers bottom sheet. Its constructor has mapBindings fill seven slots,
 * the root container at 0 and six id-mapped views at 1 to 6, and hands them to the parent's
 * fields. The layout binds no variables or observables. The dirty-flag methods therefore only
 * record and clear one invalidation bit, and executeBindings writes nothing to the views.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class BottomSheetDialogFragmentLayersBindingImpl extends BottomSheetDialogFragmentLayersBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the bindings[] indexes in the private constructor; slot 0, the
        // root, is not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layer_text_view, 1);
        sViewsWithIds.put(R.id.layer_recycler_view, 2);
        sViewsWithIds.put(R.id.background_color_text_view, 3);
        sViewsWithIds.put(R.id.current_background_color_view, 4);
        sViewsWithIds.put(R.id.background_color_settings_text_view, 5);
        sViewsWithIds.put(R.id.background_color_setting_touchable_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetDialogFragmentLayersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot, 6; a view added with slot 7 needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogFragmentLayersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed; the views follow the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (net.garvalor.norlalia.component.DotTextView) bindings[5]
            , (net.garvalor.norlalia.component.DotTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorPencilView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (net.garvalor.norlalia.component.DotTextView) bindings[1]
            );
        // The root is also held as mboundView0 so its tag can be cleared; setRootTag then ties
        // root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit; hasPendingBindings reports true until executeBindings
                // clears it.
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
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no callback ever marks a flag.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only takes and clears the flags; there are no bound values to push to views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
