/*
 * Concrete pen menu binding that maps the root and six id-looked-up views into the superclass
 * fields and has no bound expressions. invalidateAll marks a pass as pending and executeBindings
 * just clears that mark without touching any view; the view model is stored but neither read nor
 * observed.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ActivityDrawPenMenuBindingImpl extends ActivityDrawPenMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 come from layout ids; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pen_size_title_text_view, 1);
        sViewsWithIds.put(R.id.pen_size_size_text_view, 2);
        sViewsWithIds.put(R.id.pen_size_seek_bar, 3);
        sViewsWithIds.put(R.id.pen_type_title_text_view, 4);
        sViewsWithIds.put(R.id.pen_type_normal_button_view, 5);
        sViewsWithIds.put(R.id.pen_type_mesh_button_view, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDrawPenMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDrawPenMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; bindings[6] is the mesh button, 5 the normal button and 4 the
        // type title, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (net.garvalor.norlalia.component.DotTextView) bindings[2]
            , (net.garvalor.norlalia.component.DotTextView) bindings[1]
            , (net.garvalor.norlalia.ui.draw.canvas.button.PenTypeMeshButtonView) bindings[6]
            , (net.garvalor.norlalia.ui.draw.canvas.button.PenTypeNormalButtonView) bindings[5]
            , (net.garvalor.norlalia.component.DotTextView) bindings[4]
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
