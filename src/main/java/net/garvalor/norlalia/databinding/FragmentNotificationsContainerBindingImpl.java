/*
 * Binding for the notifications container screen. Three views found by id, the list container, the
 * title and the toolbar, are mapped into slots 1 to 3 and handed to the base class in that order.
 * The constructor then clears the root's tag, tags it with this binding and requests a rebind.
 * Since there are no variables, binding only resets the dirty flag.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding of fragment_notifications_container (its generated class is not in the tree): the
 * toolbar with its title and the container of the notification list, by id.
 */
public final class FragmentNotificationsContainerBindingImpl extends FragmentNotificationsContainerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public long mDirtyFlags = -1;

    public FragmentNotificationsContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentNotificationsContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the base constructor here, so the indices run 1, 2, 3.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.widget.TextView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[3]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to run, so clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // There are no variables, so nothing is accepted.
        return false;
    }
}
