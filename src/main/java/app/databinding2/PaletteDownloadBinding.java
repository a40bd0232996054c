/*
 * Fills a palette download row from a DownloadPaletteItem. setEditModel stores the item, sets bit
 * 1 and requests a rebind. executeBindings copies the item's author name, title, image URLs,
 * ownership and selection into labels, image loaders and visibility switches. invalidateAll sets
 * bit 2 for a full pass, and either bit (mask 3) redoes every view. No observers are registered,
 * so changes inside the item appear only after another setEditModel or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.PaletteColorsAndroidView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView;

import palette2.DownloadPaletteItem;

public final class PaletteDownloadBinding extends EventInfoBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8, the palette colours view and the download button, are found by id. Slots
        // 0 to 6 come from binding tags.
        sViewsWithIds.put(R.id.palette_colors_view, 7);
        sViewsWithIds.put(R.id.download_button_view, 8);
    }

    public PaletteDownloadBinding(
        final DataBindingComponent bindingComponent,
        final View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PaletteDownloadBinding(
        final DataBindingComponent bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        // Slots are passed in the order the base constructor expects. Each cast must match the
        // layout's view type, or construction throws ClassCastException.
        super(
            bindingComponent,
            root,
            (TextView) bindings[3],
            (ConstraintLayout) bindings[0],
            (SecondaryButtonView) bindings[8],
            (TextView) bindings[5],
            (DotImageView) bindings[1],
            (PaletteColorsAndroidView) bindings[7],
            (DotImageView) bindings[2],
            (ImageView) bindings[6],
            (TextView) bindings[4]
        );
        dirtyFlags = -1L;
        // Clears the tags on the seven views that are bound later, the root layout at slot 0 among
        // them.
        subtitleLabel.setTag(null);
        this.root.setTag(null);
        tagLabel.setTag(null);
        titleView.setTag(null);
        templateImageView.setTag(null);
        templateImage.setTag(null);
        titleLabel.setTag(null);
        // Stores this binding on the root view so data binding lookups from that view can find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        boolean editModelSelected = false;
        java.lang.String editModelImageurl = null;
        java.lang.String editModelTitle = null;
        boolean editModelIsMine = false;
        java.lang.String editModelAuthorImageUrl = null;
        java.lang.String editModelAuthorName = null;
        // Reads and clears the flags under the lock, so a setEditModel during this pass leaves its
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DownloadPaletteItem editModel = this.mEditModel;

        if ((dirtyFlags & 3L) != 0L) {
            // With a null item the defaults stay: both labels get null text, both loaders get null
            // URLs, and both setVisibleIf calls get false.
            if (editModel != null) {
                // read editModel.selected
                editModelSelected = editModel.isSelected();
                // read editModel.imageUrl
                editModelImageurl = editModel.getImageUrl();
                // read editModel.title
                editModelTitle = editModel.getTitle();
                // read editModel.isMine
                editModelIsMine = editModel.isMine();
                // read editModel.authorImageUrl
                editModelAuthorImageUrl = editModel.getAuthorImageUrl();
                // read editModel.authorName
                editModelAuthorName = editModel.getAuthorName();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, editModelAuthorName);
            ViewExtensionsKt.setVisibleIf(this.tagLabel, editModelIsMine);
            // titleView gets the item image through the uncached loader, and templateImageView
            // gets the author avatar.
            ViewExtensionsKt.loadImageUncached(this.titleView, editModelImageurl);
            ViewExtensionsKt.loadAvatar(this.templateImageView, editModelAuthorImageUrl);
            // templateImage follows the selection flag and tagLabel follows the ownership flag.
            ViewExtensionsKt.setVisibleIf(this.templateImage, editModelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, editModelTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setEditModel(
        final DownloadPaletteItem EditModel
    ) {
        this.mEditModel = EditModel;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        // Property id 3 is passed on as it stands, then a rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
