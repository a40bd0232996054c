/*
 * Wraps the view_holder_create_palette layout, whose only mapped view is a FrameLayout root, and
 * binds no data to it. The static inflate overloads either inflate through DataBindingUtil or
 * inflate the layout with no parent and pass it to bind, which checks the root tag and builds the
 * instance. The constructor maps the root into slot 0, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings only takes and clears the bits, and after that hasPendingBindings returns false.
 */
package net.garvalor.norlalia.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.garvalor.norlalia.R;

public class ViewHolderCreatePaletteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs a slot looked up by id, so mapBindings works from the root alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout createNewCanvasContainer;

    public ViewHolderCreatePaletteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0 is the root FrameLayout, the same view held in
        // createNewCanvasContainer.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.createNewCanvasContainer = (FrameLayout) bindings[0];
        // Clearing the tag removes the layout marker, so a later call to bind on this view fails
        // its check.
        this.createNewCanvasContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value here means a rebind pass is still pending.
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
        // No variable is kept, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the mask to zero under the lock shared with invalidateAll and hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewHolderCreatePaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderCreatePaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewHolderCreatePaletteBinding>inflate(inflater, R.layout.view_holder_create_palette, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHolderCreatePaletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderCreatePaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, so only bind's tag check stands between the
        // inflated view and the constructor.
        return bind(inflater.inflate(R.layout.view_holder_create_palette, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHolderCreatePaletteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHolderCreatePaletteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout with root slot 0. Otherwise a RuntimeException reports the
        // tag that was found, which may be null.
        if (!"layout/view_holder_create_palette_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderCreatePaletteBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
