/*
 * Binds the carousel item's picture and four text views to typed fields without any variables. The
 * six-slot array from mapBindings holds the root at 0 and the id-listed views at 1 to 5. The
 * private constructor passes those five up in that order, untags the root and tags it with this
 * binding. invalidateAll, executeBindings and hasPendingBindings touch mDirtyFlags only under the
 * object's lock, so the flag reads consistently across threads.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding of view_holder_carousel_item (its generated class is not in the tree): the item's
 * picture, label, title, text and author, by id.
 */
public final class ViewHolderCarouselItemBindingImpl extends ViewHolderCarouselItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.by_name_text_view, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.label_text_view, 3);
        sViewsWithIds.put(R.id.text_text_view, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
    }

    public long mDirtyFlags = -1;

    public ViewHolderCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: one for the root plus one for each of the five ids registered in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ViewHolderCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments follow slot order, so by_name_text_view (slot 1) comes first and
        // title_text_view (slot 5) comes last.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (net.garvalor.norlalia.component.DotImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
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
