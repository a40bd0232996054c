/*
 * Shows a DrawItem in the layer setting layout: its thumbnail, an animation marker view, its size
 * as text and its live title. setItem stores the item, marks it dirty and requests a rebind. The
 * title LiveData is watched through local field 0, and its changes arrive in onFieldChange.
 * executeBindings snapshots and clears the dirty bits, then redraws only what those bits cover, so
 * a title change alone leaves the thumbnail and size text untouched.
 */
package app.databinding3;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.menu.DrawItem;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;

public final class LayerSettingBinding extends ImageInfoBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon view is found by id; slots 0 to 4 come from tagged views, which is why the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.layer_setting_view, 5);
    }
    // dirty flags: 0x1 item title changed, 0x2 item changed, 0x4 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Kept in this class rather than ImageInfoBinding; its visibility follows item.isAnimation().
     */
    public final net.garvalor.norlalia.viewcommon.view.DotImageView previewView;

    public LayerSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayerSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.previewImage.setTag(null);
        this.previewView = (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[2];
        this.previewView.setTag(null);
        this.infoText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x4 so the first executeBindings reads the item and registers its title.
        invalidateAll();
    }
@Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change flagged while
        // binding runs is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DPDrawSize drawSizeDrawItem = null;
        String itemTitleGetValue = null;
        Bitmap thumbnailDrawItem = null;
        boolean isAnimationDrawItem = false;
        DrawItem item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {
                // Bits 0x2 and 0x4 mean the item itself may differ, so its size, animation flag
                // and image are read again. A null item leaves them null and false.
                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    drawSizeDrawItem = item.getDrawSize();
                    isAnimationDrawItem = item.isAnimation();
                    thumbnailDrawItem = item.getImage();
                }

                androidx.lifecycle.MutableLiveData<String> itemTitle = null;
                if (item != null) {
                    itemTitle = item.getTitle();
                }

                // Moves the observer from any earlier title LiveData to this one, or drops it when
                // itemTitle is null, so only the current item's title reaches onFieldChange.
                updateLiveDataRegistration(0, itemTitle);

                if (itemTitle != null) {
                    itemTitleGetValue = itemTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.previewImage.setImageBitmap(thumbnailDrawItem);
            ViewExtensionsKt.setVisibleIf(this.previewView, isAnimationDrawItem);
            // A null size leaves the previous info text in place. A 64 by 32 item formats
            // work_size with 64 and 32.
            if (drawSizeDrawItem != null) {
                this.infoText.setText(this.infoText.getContext().getString(R.string.work_size,
                        Integer.valueOf(drawSizeDrawItem.getWidth()), Integer.valueOf(drawSizeDrawItem.getHeight())));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass, so a null item or null title clears the title text.
            TextViewBindingAdapter.setText(this.titleText, itemTitleGetValue);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 marks a new title value. It sets 0x1, and returning true asks for a rebind.
        // With flags 0x1, executeBindings skips the 0x6 block and only the title text changes.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(DrawItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners get the property change before the rebind is requested.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so the item can be set only through setItem.
        return false;
    }
}
