/*
 * Shows a PaletteItem in a palette row. setItem stores the item and marks bit 2, invalidateAll
 * marks bit 4, and a change of the item's subtitle LiveData marks bit 1; executeBindings then
 * refreshes only what those bits require. Title, preview bitmap and icon visibility are plain item
 * fields, written only when bit 2 or bit 4 is set. The subtitle comes from LiveData observed as
 * local field 0 and is rewritten whenever any bit is set.
 */
package app.databinding4;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.palette.list.PaletteItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.PaletteColorsAndroidView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;

public final class PaletteBindingImpl extends PaletteBinding
{
    public static final SparseIntArray viewIndexes;
    /**
     * Bit 1 means the subtitle LiveData changed, bit 2 means the item was replaced, and bit 4
     * means a full rebind.
     */
    public long dirtyFlags;
    
    public PaletteBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: slots 0 to 4 come from binding tags, and slot 5, the palette colors view,
        // comes from viewIndexes.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, viewIndexes));
    }
    
    private PaletteBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order is root 0, preview 1, subtitle 2, title 3, icon 4 and palette colors 5; the
        // casts reorder these to match the parent's parameters.
        super(dataBindingComponent, view, (TextView)bindings[3], (ConstraintLayout)bindings[0], (DotImageView)bindings[1], (PaletteColorsAndroidView)bindings[5], (ImageView)bindings[4], (TextView)bindings[2]);
        this.dirtyFlags = -1L;
        this.titleText.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.previewImage.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PaletteItem mItem = this.mItem;
        final long n = dirtyFlags & 0x7L;
        boolean iconVisible = false;
        String title = null;
        String subtitle = null;
        Bitmap bitmap = null;
        if (n != 0L) {
            // Plain fields are read only when the item or everything changed; with a null item
            // they stay null and false, which clears the title and passes false to setVisibleIf.
            if ((dirtyFlags & 0x6L) != 0x0L && mItem != null) {
                iconVisible = mItem.isIconVisible;
                bitmap = mItem.bitmap;
                title = mItem.title;
            }
            androidx.lifecycle.MutableLiveData<String> liveData;
            if (mItem != null) {
                liveData = mItem.subtitle;
            }
            else {
                liveData = null;
            }
            // Registered on every refresh, so the observer follows the current item's LiveData and
            // is dropped when the item is null.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                subtitle = liveData.getValue();
            }
        }
        // Example: a subtitle-only change leaves dirtyFlags at 1, so this block is skipped and
        // only the subtitle text below is rewritten.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            // previewImage is a DotImageView handled through its AppCompatImageView type; the
            // bitmap is passed even when it is null.
            final AppCompatImageView previewImage = this.previewImage;
            previewImage.setImageBitmap(bitmap);
            ViewExtensionsKt.setVisibleIf(this.iconView, iconVisible);
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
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
            this.dirtyFlags = 4L;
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
                return this.onChangeItemSubtitle((androidx.lifecycle.MutableLiveData)object, fieldId);
            }
        }
    }
    
    private boolean onChangeItemSubtitle(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        // Only field id 0 counts as a subtitle change; returning true makes the library schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setItem(final PaletteItem mItem) {
        this.mItem = mItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies this binding's property-change listeners before scheduling the rebind.
        notifyPropertyChanged(3);
        requestRebind();
    }
    
    static {
        viewIndexes = new SparseIntArray();
        PaletteBindingImpl.viewIndexes.put(R.id.palette_colors_view, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
