/*
 * Concrete binding for a layout with no variables: it locates the primary button through
 * mapBindings, registers itself on the root view and tracks only a dirty flag, so executing
 * bindings just clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding of view_holder_event_catalog_header: primaryButton by id.
 */
public final class EventCatalogHeaderBinding extends PrimaryButtonBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the bindings array; slot 0 is the root, hence mapBindings gets 2.
        sViewsWithIds.put(R.id.primary_button, 1);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true before the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public EventCatalogHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private EventCatalogHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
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
        // No variable id is accepted, so every setVariable call reports false.
        return false;
    }
}
