/*
 * Declares the eighteen views with ids of the shape settings layout, in alphabetical field order,
 * for a subclass that finds them and passes them to the constructor. The constructor only stores
 * each argument in its final field and reports zero observed fields, so the class carries views
 * and no data. Circle, line and rect each get a button view, a FrameLayout and a TextView. Fill
 * and fixed ratio each get a container and a DPSwitchView.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views with ids of the layout ShapeSettingsBindingImpl builds, for its callers.
 */
public abstract class ShapeMenuBinding extends ViewDataBinding {
    /**
     * Typed as a Space here, unlike the plain View anchor in
     * DialogFragmentPaletteColorMenuBinding.
     */
    public final android.widget.Space anchorSpace;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final net.garvalor.norlalia.draw.common.customview.button.CircleButtonView circleButtonView;
    public final android.widget.FrameLayout circleSelectedView;
    public final android.widget.TextView circleTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.ConstraintLayout fillContainer;
    public final net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView fillSwitch;
    public final androidx.constraintlayout.widget.ConstraintLayout fixedRatioContainer;
    public final net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView fixedRatioSwitch;
    public final net.garvalor.norlalia.ui.draw.canvas.button.LineButtonView lineButtonView;
    public final android.widget.FrameLayout lineSelectedView;
    public final android.widget.TextView lineTextView;
    /**
     * Apart from the anchor space, card and container, nibSelectView and shapeLineSizeStepperView
     * are the only views outside the per-shape and per-switch groups.
     */
    public final net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSelectView nibSelectView;
    public final net.garvalor.norlalia.draw.common.customview.button.RectButtonView rectButtonView;
    public final android.widget.FrameLayout rectSelectedView;
    public final android.widget.TextView rectTextView;
    public final net.garvalor.norlalia.ui.draw.canvas.button.SliderStepperView shapeLineSizeStepperView;

    /**
     * Arguments are matched by position. Three FrameLayouts, three TextViews, three
     * ConstraintLayouts and two DPSwitchViews share types, so swapping members of a group compiles
     * and connects each field to the wrong view.
     */
    protected ShapeMenuBinding(Object _bindingComponent, View _root, android.widget.Space anchorSpace, com.google.android.material.card.MaterialCardView cardView, net.garvalor.norlalia.draw.common.customview.button.CircleButtonView circleButtonView, android.widget.FrameLayout circleSelectedView, android.widget.TextView circleTextView, androidx.constraintlayout.widget.ConstraintLayout container, androidx.constraintlayout.widget.ConstraintLayout fillContainer, net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView fillSwitch, androidx.constraintlayout.widget.ConstraintLayout fixedRatioContainer, net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView fixedRatioSwitch, net.garvalor.norlalia.ui.draw.canvas.button.LineButtonView lineButtonView, android.widget.FrameLayout lineSelectedView, android.widget.TextView lineTextView, net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSelectView nibSelectView, net.garvalor.norlalia.draw.common.customview.button.RectButtonView rectButtonView, android.widget.FrameLayout rectSelectedView, android.widget.TextView rectTextView, net.garvalor.norlalia.ui.draw.canvas.button.SliderStepperView shapeLineSizeStepperView) {
        // Zero observed fields: this class registers no observable.
        super(_bindingComponent, _root, 0);
        this.anchorSpace = anchorSpace;
        this.cardView = cardView;
        this.circleButtonView = circleButtonView;
        this.circleSelectedView = circleSelectedView;
        this.circleTextView = circleTextView;
        this.container = container;
        this.fillContainer = fillContainer;
        this.fillSwitch = fillSwitch;
        this.fixedRatioContainer = fixedRatioContainer;
        this.fixedRatioSwitch = fixedRatioSwitch;
        this.lineButtonView = lineButtonView;
        this.lineSelectedView = lineSelectedView;
        this.lineTextView = lineTextView;
        this.nibSelectView = nibSelectView;
        this.rectButtonView = rectButtonView;
        this.rectSelectedView = rectSelectedView;
        this.rectTextView = rectTextView;
        this.shapeLineSizeStepperView = shapeLineSizeStepperView;
    }
}
