/*
 * Binds a loading layout whose root is a FrameLayout, which is kept in mboundView0. mapBindings
 * fills two slots: slot 0 is the root and slot 1 is the loading_image_view passed to
 * SingleViewBaseBinding. Nothing is bound, so executeBindings only resets dirtyFlags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.SingleViewBaseBinding;

import net.garvalor.norlalia.R;

public final class LoadingFrameBinding extends SingleViewBaseBinding
{
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    /**
     * Root view from slot 0, stored so it stays reachable after its binding tag is cleared.
     */
    public final FrameLayout mboundView0;
    
    public LoadingFrameBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, viewIndexes));
    }
    
    private LoadingFrameBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView)bindings[1]);
        // Set to all ones first, then narrowed to 1 by invalidateAll at the end of the
        // constructor.
        dirtyFlags = -1L;
        mboundView0 = (FrameLayout)bindings[0];
        mboundView0.setTag((Object)null);
        // Lets callers find this binding from the root view.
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
    
    /**
     * Bit 1 is the only flag this binding uses; it is set here and cleared in executeBindings.
     */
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
        LoadingFrameBinding.viewIndexes.put(R.id.loading_image_view, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
