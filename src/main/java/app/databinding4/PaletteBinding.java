/*
 * Abstract binding for a palette list row. It exposes the row's title and subtitle texts, a dot
 * preview image, the palette colors view and an icon, and holds the PaletteItem being shown. One
 * observable field slot is reserved, which the concrete binding uses for the item's subtitle
 * LiveData.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.palette.list.PaletteItem;

import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.PaletteColorsAndroidView;

public abstract class PaletteBinding extends ViewDataBinding
{
    public final ConstraintLayout rootLayout;
    public final DotImageView previewImage;
    public final PaletteColorsAndroidView paletteView;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;
    public PaletteItem mItem;
    
    /**
     * Parameters start with titleText, not the root; the root ConstraintLayout is stored as
     * rootLayout.
     */
    public PaletteBinding(final Object o, final View view, final TextView titleText, final ConstraintLayout constraintLayout, final DotImageView previewImage, final PaletteColorsAndroidView paletteView, final ImageView iconView, final TextView subtitleText) {
        super(o, view, 1);
        this.titleText = titleText;
        this.rootLayout = constraintLayout;
        this.previewImage = previewImage;
        this.paletteView = paletteView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }
    
    public abstract void setItem(final PaletteItem p0);
}
