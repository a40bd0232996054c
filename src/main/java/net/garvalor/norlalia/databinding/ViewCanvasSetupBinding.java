/*
 * Holds typed references to the four views of the view_canvas_setup layout, a RelativeLayout root
 * with two Spinners and a Button, and binds no data to them. The static inflate overloads either
 * inflate through DataBindingUtil or inflate the layout themselves and pass the view to bind,
 * which checks the root tag before calling the constructor. The constructor fills the view fields
 * from an array indexed by binding slot, sets a dirty bit and schedules a rebind. executeBindings
 * only clears that bit, so hasPendingBindings turns false once the scheduled pass has run.
 */
package net.garvalor.norlalia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import net.garvalor.norlalia.R;

public class ViewCanvasSetupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are for the views found by id. Slot 0 is the root, which is why the
        // constructor asks mapBindings for 4 entries.
        sViewsWithIds.put(R.id.palette_spinner, 1);
        sViewsWithIds.put(R.id.size_spinner, 2);
        sViewsWithIds.put(R.id.create_canvas_button, 3);
    }
    // views
    @NonNull
    public final Button createCanvasButton;
    @NonNull
    public final Spinner paletteSpinner;
    @NonNull
    public final RelativeLayout setupContainer;
    @NonNull
    public final Spinner sizeSpinner;

    public ViewCanvasSetupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast reads the slot assigned in the static block, so changing an index there needs
        // the matching change here.
        this.createCanvasButton = (Button) bindings[3];
        this.paletteSpinner = (Spinner) bindings[1];
        this.setupContainer = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checks, and setRootTag then
        // links the root back to this binding.
        this.setupContainer.setTag(null);
        this.sizeSpinner = (Spinner) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here; any non-zero value keeps hasPendingBindings true
                // until executeBindings runs.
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
        // Returns true for every id and stores nothing.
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
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll and
            // hasPendingBindings use; no view is written after this.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewCanvasSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCanvasSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewCanvasSetupBinding>inflate(inflater, R.layout.view_canvas_setup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCanvasSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCanvasSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.view_canvas_setup, null, false), bindingComponent);
    }
    @NonNull
    public static ViewCanvasSetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCanvasSetupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor sets the root tag to null, so a view that has already been bound throws
        // here, as does a view from another layout.
        if (!"layout/view_canvas_setup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCanvasSetupBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
