/*
 * Abstract holder for the views of a drawing-canvas screen: a LayerContainerView, a preview
 * DotImageView, top, left, right and overlay views, and the tool and canvas ConstraintLayouts. A
 * subclass locates the views and passes them once through the constructor. The fields are final,
 * and ViewDataBinding is told there are no observable local fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayerContainerBinding extends ViewDataBinding {

    public static final int INCLUDES_NONE = 0;
    // views
    public final net.garvalor.norlalia.viewcommon.view.DotImageView previewImage;
    public final android.view.View topView;
    public final android.view.View leftView;
    public final android.view.View rightView;
    public final androidx.constraintlayout.widget.ConstraintLayout toolLayout;
    public final net.garvalor.norlalia.ui.draw.canvas.LayerContainerView layerContainer;
    public final android.view.View overlayView;
    public final androidx.constraintlayout.widget.ConstraintLayout canvasLayout;

    /**
     * Four parameters are plain Views and two are ConstraintLayouts, so the caller must keep this
     * exact order; swapped same-typed arguments compile without error.
     */
    public LayerContainerBinding(Object _bindingComponent, View _root
        , net.garvalor.norlalia.viewcommon.view.DotImageView previewImage
        , android.view.View topView
        , android.view.View leftView
        , android.view.View rightView
        , androidx.constraintlayout.widget.ConstraintLayout toolLayout
        , net.garvalor.norlalia.ui.draw.canvas.LayerContainerView layerContainer
        , android.view.View overlayView
        , androidx.constraintlayout.widget.ConstraintLayout canvasLayout
        ) {
        super(_bindingComponent, _root, 0);
        this.previewImage = previewImage;
        this.topView = topView;
        this.leftView = leftView;
        this.rightView = rightView;
        this.toolLayout = toolLayout;
        this.layerContainer = layerContainer;
        this.overlayView = overlayView;
        this.canvasLayout = canvasLayout;
    }

}
