/*
 * Binds the loading layout. mapBindings fills two slots: slot 0 is the ConstraintLayout root and
 * slot 1 is the loading_image_view, which is handed to SingleViewBaseBinding. The layout has no
 * variables, so setVariable rejects every id and executeBindings only clears the dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.SingleViewBaseBinding;

import net.garvalor.norlalia.R;

public final class LoadingBinding extends SingleViewBaseBinding
{
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    public LoadingBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: the root, found by its binding tag, and the image view, found by id through
        // viewIndexes.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, viewIndexes));
    }
    
    private LoadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView)bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // Starts with a pending rebind so that executeBindings runs for the first frame.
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
    
    /**
     * Both branches return false, so no change notification ever leads to a rebind.
     */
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
        LoadingBinding.viewIndexes.put(R.id.loading_image_view, 1);
    }

    /**
     * Returns false for every id, meaning the layout declares no variable this binding can accept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
