/*
 * Builds the native ad binding from an inflated view. mapBindings fills eight slots: slot 0 is the
 * NativeAdView root and slots 1 to 7 are the ids listed in viewIndexes, and the constructor casts
 * each slot into the parent's parameter order. Nothing is data-bound, so executeBindings only
 * clears dirtyFlags and every change notification is ignored.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import net.garvalor.norlalia.R;

public final class NativeAdBindingImpl extends NativeAdBinding
{
    /**
     * The slot numbers here are the indexes the constructor reads; adding a view means extending
     * this table, the array size of 8, and the cast list together.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    public NativeAdBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, viewIndexes));
    }
    
    private NativeAdBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts follow the parent's parameters, not slot order; for example, advertiserText reads
        // slot 7 (advertiser_text_view) and captionText reads slot 4 (caption_text_view).
        super(dataBindingComponent, view, (NativeAdView)bindings[0], (ConstraintLayout)bindings[5], (TextView)bindings[7], (TextView)bindings[4], (ConstraintLayout)bindings[1], (ImageView)bindings[6], (MediaView)bindings[2], (TextView)bindings[3]);
        dirtyFlags = -1L;
        // The root is the only view here found by binding tag; the other seven come from
        // viewIndexes by id.
        this.nativeAdView.setTag((Object)null);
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
        NativeAdBindingImpl.viewIndexes.put(R.id.container_view, 1);
        NativeAdBindingImpl.viewIndexes.put(R.id.media_view, 2);
        NativeAdBindingImpl.viewIndexes.put(R.id.title_text_view, 3);
        NativeAdBindingImpl.viewIndexes.put(R.id.caption_text_view, 4);
        NativeAdBindingImpl.viewIndexes.put(R.id.advertiser_info_container, 5);
        NativeAdBindingImpl.viewIndexes.put(R.id.icon_image_view, 6);
        NativeAdBindingImpl.viewIndexes.put(R.id.advertiser_text_view, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
