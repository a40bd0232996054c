/*
 * Concrete binding for the add-frame item. It has no variables and no observed LiveData, so its
 * only work is a fixed border drawn from resources. The constructor captures the two views, clears
 * their tags and calls invalidateAll. executeBindings paints the border whenever bit 0x1 is set,
 * and only invalidateAll sets that bit.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ViewHolderAnimationSimpleAddFrameBindingImpl extends ViewHolderAnimationSimpleAddFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // control flags
    private long mDirtyFlags = -1L;
    // group count
    private static final int sMaxChangeRegistryCount = 0;

    public ViewHolderAnimationSimpleAddFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: bindings[0] is the root container and bindings[1] is the border
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderAnimationSimpleAddFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, sMaxChangeRegistryCount
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.activeBorderView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag. It makes the border draw on the first pass and after any
                // later full invalidation.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observer slots nothing is ever registered, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so an invalidateAll that happens
            // during the pass is not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The primary colour is looked up through the view on each pass rather than stored.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBorderBackground(this.activeBorderView, androidx.databinding.ViewDataBinding.getColorFromResource(activeBorderView, R.color.primary), 2);
        }
    }
}
