/*
 * Liked-works binding that maps the inflated tree itself in the constructor instead of going
 * through a separate Impl class. It keeps only the back button as a field. It has no variables, so
 * the dirty flag alone records whether a rebind is pending, and executeBindings just clears it.
 */
package net.garvalor.norlalia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import net.garvalor.norlalia.R;

/**
 * Binds activity_liked_works (likedWorks/LikedWorksActivity): the back button; the list goes into
 * the layout's fragment_container.
 */
public class ActivityLikedWorksBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image_view, 1);
    }

    // views
    @NonNull
    public final ImageView backImageView;

    private long mDirtyFlags = -1L;

    public ActivityLikedWorksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root, and 1 is the back button from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.backImageView = (ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Associates the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending, and hasPendingBindings reports it
                // until executeBindings resets it to 0.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
