/*
 * Base binding for one layer row, holding its background views, image, setting and visible
 * buttons, an opacity seek bar with its text, and a switch with its wrapper, none of them
 * observed. LayerItemBindingImpl fills these fields and draws the borders.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

public abstract class LayerItemBinding extends ViewDataBinding {
  public final View backgroundView;

  public final ImageView checkSwitchView;

  /**
   * Typed Space, which draws nothing.
   */
  public final Space checkSwitchWrapper;

  public final DPSwitchView checkSwitchWrapperCheckView;

  public final ConstraintLayout layerItem;

  public final View layerItemBackground;

  public final DotImageView layerItemImage;

  public final ImageView layerItemSettingButton;

  public final ImageView layerItemVisibleButton;

  /**
   * Stored together with opacityText; no listener or range is set in this class.
   */
  public final AppCompatSeekBar opacitySeekBar;

  public final TextView opacityText;

  public final View selectableView;

  /**
   * Parameters follow field order exactly; layerItemSettingButton and layerItemVisibleButton are
   * adjacent ImageView parameters in that order.
   */
  public LayerItemBinding(Object _bindingComponent, View _root,
      View backgroundView, ImageView checkSwitchView,
      Space checkSwitchWrapper, DPSwitchView checkSwitchWrapperCheckView,
      ConstraintLayout layerItem, View layerItemBackground,
      DotImageView layerItemImage, ImageView layerItemSettingButton,
      ImageView layerItemVisibleButton, AppCompatSeekBar opacitySeekBar,
      TextView opacityText, View selectableView) {
    // Zero observed fields, so nothing here is tracked for changes.
    super(_bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.checkSwitchView = checkSwitchView;
    this.checkSwitchWrapper = checkSwitchWrapper;
    this.checkSwitchWrapperCheckView = checkSwitchWrapperCheckView;
    this.layerItem = layerItem;
    this.layerItemBackground = layerItemBackground;
    this.layerItemImage = layerItemImage;
    this.layerItemSettingButton = layerItemSettingButton;
    this.layerItemVisibleButton = layerItemVisibleButton;
    this.opacitySeekBar = opacitySeekBar;
    this.opacityText = opacityText;
    this.selectableView = selectableView;
  }
}
