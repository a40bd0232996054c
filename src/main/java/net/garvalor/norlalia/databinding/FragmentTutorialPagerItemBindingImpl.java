/*
 * Connects the tutorial pager item's five views to typed fields and keeps only the bookkeeping
 * that a binding without variables needs. The public constructor has the library collect the root
 * and the id-listed views into a six-slot array. The private constructor then hands slots 1 to 5
 * to the superclass. mDirtyFlags is the only state: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding of fragment_tutorial_pager_item: messageTextView, nextTextView, pickoImageView, previousTextView, tutorialImageView by id.
 */
public final class FragmentTutorialPagerItemBindingImpl extends FragmentTutorialPagerItemBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_text_view, 1);
        sViewsWithIds.put(R.id.next_text_view, 2);
        sViewsWithIds.put(R.id.picko_image_view, 3);
        sViewsWithIds.put(R.id.previous_text_view, 4);
        sViewsWithIds.put(R.id.tutorial_image_view, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public FragmentTutorialPagerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentTutorialPagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (net.garvalor.norlalia.component.DotImageView) bindings[3], (android.widget.TextView) bindings[4], (net.garvalor.norlalia.component.DotImageView) bindings[5]);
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
        return false;
    }
}
