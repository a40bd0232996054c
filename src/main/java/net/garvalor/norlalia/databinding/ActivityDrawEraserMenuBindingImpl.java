/*
 * Concrete eraser menu binding that maps the root and three id-looked-up views into the superclass
 * fields and has no bound expressions. Its dirty flags only mark that a pass is pending:
 * invalidateAll sets them, executeBindings clears them without touching any view, and the view
 * model is stored but never read or observed here.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ActivityDrawEraserMenuBindingImpl extends ActivityDrawEraserMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 come from layout ids; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eraser_size_title_text_view, 1);
        sViewsWithIds.put(R.id.eraser_size_size_text_view, 2);
        sViewsWithIds.put(R.id.eraser_size_seek_bar, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDrawEraserMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDrawEraserMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields because nothing is observed; bindings[3] is the seek bar, 2 the
        // size label and 1 the title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (net.garvalor.norlalia.component.DotTextView) bindings[2]
            , (net.garvalor.norlalia.component.DotTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is read only through hasPendingBindings, to report a pending pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the view model; any other id returns false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.canvas.DrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable net.garvalor.norlalia.ui.draw.canvas.DrawViewModel ViewModel) {
        // Stores the model without setting a flag, notifying or requesting a rebind, since no
        // expression here reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
