/*
 * Concrete binding for the create-account layout, which binds no variables or expressions. It only
 * locates the six views by id and exposes them through the base class fields. Its dirty mask has a
 * single bit, so executeBindings just clears it.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ActivityCreateAccountBindingImpl extends ActivityCreateAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, found by tag,
        // which is why 7 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mail_address_text_input_layout, 1);
        sViewsWithIds.put(R.id.mail_address_edit_text, 2);
        sViewsWithIds.put(R.id.password_text_input_layout, 3);
        sViewsWithIds.put(R.id.password_edit_text, 4);
        sViewsWithIds.put(R.id.create_account_button, 5);
        sViewsWithIds.put(R.id.info_view, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots because nothing is registered. The argument order differs from
        // the slot order: the button, for example, is slot 5 but the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (net.garvalor.norlalia.component.InfoView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root carries a binding tag; the other views are found by id and have no tag to
        // clear.
        this.mboundView0.setTag(null);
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
        // There are no observed slots, so no change can lead to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to views; clearing the mask only makes hasPendingBindings
        // return false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
