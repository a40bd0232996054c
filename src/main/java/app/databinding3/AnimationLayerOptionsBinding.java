/*
 * Holds direct, final references to the views of a layer-options screen: an
 * AnimationLayerOptionsView, two RecyclerViews for layers and options, a preview DotImageView,
 * text views and the layouts around them. The class is abstract and has no binding logic of its
 * own. A concrete subclass finds the views, passes them to the constructor once, and supplies the
 * rebinding methods that ViewDataBinding requires. Because every view field is final, the set of
 * views is fixed for the life of the binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AnimationLayerOptionsBinding extends ViewDataBinding {

    public static final int INCLUDES_NONE = 0;
    // views
    public final net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.AnimationLayerOptionsView animationLayerOptionsView;
    public final android.view.View overlayView;
    public final androidx.recyclerview.widget.RecyclerView layerList;
    public final android.widget.TextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final net.garvalor.norlalia.draw.common.customview.ColorPencilView colorPencilView;
    public final androidx.constraintlayout.widget.ConstraintLayout optionsLayout;
    public final android.widget.FrameLayout frameLayout;
    public final androidx.recyclerview.widget.RecyclerView optionList;
    public final net.garvalor.norlalia.viewcommon.view.DotImageView previewImage;
    public final TextView emptyText;

    /**
     * Takes the views in a fixed positional order. Several share a type (two RecyclerViews, two
     * ConstraintLayouts), so a caller that swaps arguments of the same type still compiles but
     * wires the wrong view.
     */
    public AnimationLayerOptionsBinding(Object _bindingComponent, View _root
        , net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.AnimationLayerOptionsView animationLayerOptionsView
        , android.view.View overlayView
        , androidx.recyclerview.widget.RecyclerView layerList
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , net.garvalor.norlalia.draw.common.customview.ColorPencilView colorPencilView
        , androidx.constraintlayout.widget.ConstraintLayout optionsLayout
        , android.widget.FrameLayout frameLayout
        , androidx.recyclerview.widget.RecyclerView optionList
        , net.garvalor.norlalia.viewcommon.view.DotImageView previewImage
        , TextView emptyText
        ) {
        // The last argument is the count of observable local fields. It is zero here, so the base
        // class tracks no observable objects for this binding.
        super(_bindingComponent, _root, 0);
        this.animationLayerOptionsView = animationLayerOptionsView;
        this.overlayView = overlayView;
        this.layerList = layerList;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.colorPencilView = colorPencilView;
        this.optionsLayout = optionsLayout;
        this.frameLayout = frameLayout;
        this.optionList = optionList;
        this.previewImage = previewImage;
        this.emptyText = emptyText;
    }

}
