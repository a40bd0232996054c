/*
 * Binding for the color editor's preset list, a layout made of one RecyclerView. The constructor
 * maps that single slot, gives it to the base class and tags the root with this binding. Nothing
 * is bound or observed, so executeBindings merely resets the flag that invalidateAll sets.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding of fragment_edit_color_preset: no views by id, the root is recyclerView.
 */
public final class FragmentEditColorPresetBindingImpl extends FragmentEditColorPresetBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public long mDirtyFlags = -1;

    public FragmentEditColorPresetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 1, for slot 0 alone, the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private FragmentEditColorPresetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        ((View) bindings[0]).setTag(null);
        // Marks the root view as owned by this binding, so a later lookup from that view returns
        // it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
