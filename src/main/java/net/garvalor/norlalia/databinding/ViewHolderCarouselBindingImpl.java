/*
 * Binds the carousel view holder's PageControl and AutoFocusRecyclerView to typed fields; the
 * layout has no variables. The public constructor maps the root plus the two id-listed views into
 * three slots, and the private one casts slots 1 and 2 for the superclass. The root in slot 0 is
 * only untagged. mDirtyFlags records whether executeBindings has run since the last invalidateAll.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding of view_holder_carousel (its generated class is not in the tree): the carousel's list
 * and its page dots, by id.
 */
public final class ViewHolderCarouselBindingImpl extends ViewHolderCarouselBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.page_control, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public long mDirtyFlags = -1;

    public ViewHolderCarouselBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewHolderCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds, so page_control arrives as bindings[1] and
        // recycler_view as bindings[2].
        super(bindingComponent, root, 0, (net.garvalor.norlalia.component.PageControl) bindings[1], (net.garvalor.norlalia.component.AutoFocusRecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules executeBindings, which here only resets the flag.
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
        return false;
    }
}
