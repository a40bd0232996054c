/*
 * Binds the timeline's frame number anchor Space and its layer visibility RecyclerView to typed
 * fields, with no variables. The root is mapped into slot 0 and only untagged. The two id-listed
 * views fill slots 1 and 2 and go to the superclass in that order. The dirty flag records only
 * whether invalidateAll has run since the last executeBindings.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding of view_timeline_layer_visibility: frameNumberAnchorSpace, layerVisibilityRecyclerView by id.
 */
public final class ViewTimelineLayerVisibilityBindingImpl extends ViewTimelineLayerVisibilityBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame_number_anchor_space, 1);
        sViewsWithIds.put(R.id.layer_visibility_recycler_view, 2);
    }

    public long mDirtyFlags = -1;

    public ViewTimelineLayerVisibilityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewTimelineLayerVisibilityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view at either id has another class, these casts throw.
        super(bindingComponent, root, 0, (android.widget.Space) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
        // Rejects every variableId, since nothing here can be bound.
        return false;
    }
}
