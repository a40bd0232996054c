/*
 * Concrete binding for the ad container layout. The public constructor maps the inflated view tree
 * into a two-slot array, casts slot 0 to the root and slot 1 to the ad frame, and registers itself
 * on the root view. There are no variables or observed fields, so executeBindings only clears the
 * dirty flag and the binding does nothing beyond holding view references.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class AdsContainerBindingImpl extends AdsContainerBinding
{
    /**
     * Maps view ids to slots in the mapBindings array; only ads_container is looked up by id, at
     * slot 1.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    public AdsContainerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, viewIndexes));
    }
    
    private AdsContainerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (FrameLayout)bindings[1], (ConstraintLayout)bindings[0]);
        // All bits are set here until invalidateAll below replaces them with the single
        // full-rebind bit.
        dirtyFlags = -1L;
        // Clears the root's tag, which held the marker mapBindings used to find it.
        this.rootLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean b = false;
            if (this.dirtyFlags != 0L) {
                b = true;
            }
            return b;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return false;
            }
        }
    }
    
    static {
        viewIndexes = new SparseIntArray();
        AdsContainerBindingImpl.viewIndexes.put(R.id.ads_container, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
