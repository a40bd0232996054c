/*
 * Binds a layout with a title text view and an add-image view; it has no variables, observable
 * fields or expressions. The static id table gives each view its slot in the array that
 * mapBindings fills, and slot 0 is the root ConstraintLayout. The private constructor passes the
 * root and the title slot to the base class, tags the root view with this binding and marks it
 * dirty. executeBindings only clears the dirty flag, so a rebind changes no view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class AddImageItemBinding extends TitleBaseBinding {
    /**
     * Maps each view id to its slot: title_text_view to 1 and add_image_view to 2. Together with
     * root slot 0 this needs an array of 3, the size passed in bindings().
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.add_image_view, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Setting the flag to 1L makes hasPendingBindings return true until the next
            // executeBindings resets it to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AddImageItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, bindings(dataBindingComponent, view));
    }

    private AddImageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view,
                (TextView) bindings[1],
                (ConstraintLayout) bindings[0], dataBindingComponent);
        // Every bit is set first. m() then narrows the flags to 1L and calls requestRebind().
        this.mDirtyFlags = -1L;
        // Clears the root's plain tag. The binding itself is stored under the separate
        // R.id.dataBinding key on the next line.
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent dataBindingComponent, View view) {
        return mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
