/*
 * Concrete image-and-text binding. mapBindings fills a three-slot array using viewIndexes: slot 0
 * is the ConstraintLayout root, slot 1 is image_view and slot 2 is text_view, and those two are
 * passed to the parent. No variables are bound, so each rebind only clears dirtyFlags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class ImageTextBindingImpl extends ImageTextBinding
{
    /**
     * Id-to-slot table read by mapBindings; the slot numbers here must match the indexes cast in
     * the private constructor.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    public ImageTextBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, viewIndexes));
    }
    
    /**
     * Receives the array from mapBindings; reordering viewIndexes without changing these casts
     * would hand the wrong views to the parent.
     */
    private ImageTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView)bindings[1], (TextView)bindings[2]);
        dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    /**
     * True from construction until the first executeBindings, because invalidateAll sets
     * dirtyFlags to 1 and nothing else sets it again.
     */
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
        ImageTextBindingImpl.viewIndexes.put(R.id.image_view, 1);
        ImageTextBindingImpl.viewIndexes.put(R.id.text_view, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
