/*
 * Abstract base binding that holds nine views of a layout and the DownloadPaletteItem they show.
 * The constructor only stores the views it is given. Subclasses supply setEditModel and the actual
 * binding of the item to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.PaletteColorsAndroidView;
import net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView;
import palette2.DownloadPaletteItem;

public abstract class EventInfoBindingBase extends ViewDataBinding {
    /**
     * The item shown by this layout. Its only setter here is the abstract setEditModel.
     */
    public DownloadPaletteItem mEditModel;
    public final ConstraintLayout root;
    public final SecondaryButtonView secondaryButton;
    public final TextView tagLabel;
    public final ImageView templateImage;
    public final DotImageView templateImageView;
    public final PaletteColorsAndroidView thumbnailView;
    public final TextView titleLabel;
    public final DotImageView titleView;
    public final TextView subtitleLabel;

    public abstract void setEditModel(DownloadPaletteItem downloadPaletteItem);

    public EventInfoBindingBase(Object obj, View view, TextView titleLabel, ConstraintLayout root, SecondaryButtonView secondaryButton, TextView tagLabel, DotImageView titleView, PaletteColorsAndroidView thumbnailView, DotImageView templateImageView, ImageView templateImage, TextView subtitleLabel) {
        // 0 tells ViewDataBinding that this level observes no local fields, so there are no
        // observer slots to allocate.
        super(obj, view, 0);
        this.titleLabel = titleLabel;
        this.root = root;
        this.secondaryButton = secondaryButton;
        this.tagLabel = tagLabel;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.templateImageView = templateImageView;
        this.templateImage = templateImage;
        this.subtitleLabel = subtitleLabel;
    }
}
