/*
 * Abstract base holding a preview image, icon, info text and title text inside a root layout, plus
 * the DrawItem a subclass renders through setItem. It asks ViewDataBinding to track one observable
 * field, which LayerSettingBinding uses for the item's title.
 */
package app.databinding3;

import android.view.View;

import app.menu.DrawItem;

public abstract class ImageInfoBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final net.garvalor.norlalia.viewcommon.view.DotImageView previewImage;
  public final android.widget.ImageView iconView;
  public final android.widget.TextView infoText;
  public final android.widget.TextView titleText;
  /**
   * Written by setItem and read without locking in executeBindings.
   */
  public DrawItem item;

  public ImageInfoBinding(Object bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, net.garvalor.norlalia.viewcommon.view.DotImageView previewImage, android.widget.ImageView iconView, android.widget.TextView infoText, android.widget.TextView titleText) {
    super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.previewImage = previewImage;
        this.iconView = iconView;
        this.infoText = infoText;
        this.titleText = titleText;
  }

  public abstract void setItem(DrawItem item);
}
