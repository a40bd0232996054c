/*
 * Concrete binding for fragment_pick_up_user_events with no variables: it takes the root
 * NetaItemsView from a one-element mapping, tags the root with itself and schedules a rebind. Its
 * only state is a dirty-flag long, set to 1 by invalidateAll and cleared by executeBindings,
 * always read and written inside synchronized(this).
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.ui.draw.neta.search.NetaItemsView;

public class FragmentPickUpUserEventsBindingImpl extends FragmentPickUpUserEventsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentPickUpUserEventsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the returned array is the root view, since no ids or includes are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentPickUpUserEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NetaItemsView) bindings[0]
            );
        this.userEventsView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and calls requestRebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
