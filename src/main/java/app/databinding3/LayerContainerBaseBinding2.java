/*
 * Holds a layer container view, its enclosing ConstraintLayout and an overlay view as public final
 * fields for a layout binding with no observed fields.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayerContainerBaseBinding2 extends ViewDataBinding {
  public final ConstraintLayout containerLayout;
  public final net.garvalor.norlalia.ui.draw.canvas.LayerContainerView layerContainerView;
  public final View overlayView;

  /**
   * overlayView is a plain View, so any view type may be passed there.
   */
  public LayerContainerBaseBinding2(Object bindingComponent, View root
        , View overlayView
        , ConstraintLayout containerLayout
        , net.garvalor.norlalia.ui.draw.canvas.LayerContainerView layerContainerView
        ) {
    super(bindingComponent, root, 0);
    this.overlayView = overlayView;
    this.containerLayout = containerLayout;
    this.layerContainerView = layerContainerView;
  }
}
