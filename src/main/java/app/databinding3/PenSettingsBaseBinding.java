/*
 * Holds the views of a pen settings panel for subclasses such as PenSettingsBinding. These are an
 * anchor Space, a card, the root ConstraintLayout, a nib shape selector, a size stepper, eight
 * stroke-type buttons, a help button with its clickable area and a pixel-perfect switch. The
 * constructor only stores what it is given, in parameter order, and tells ViewDataBinding that no
 * observable fields exist. Finding the views and matching them to parameters is left to the
 * subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSelectView;
import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;
import net.garvalor.norlalia.ui.draw.canvas.button.SliderStepperView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshCrossButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshCrossReverseButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshLatticeButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshLatticeReverseButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshSparseButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshSparseReverseButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeNormalButtonView;

public abstract class PenSettingsBaseBinding extends ViewDataBinding {

    /**
     * Index of the root view in the mapped array; PenSettingsBinding passes bindings[0] as
     * penSettingsLayout.
     */
    public static final int rootIndex = 0;

    /**
     * Every field is final and set once in the constructor, so no view can be swapped later; a
     * null argument stays null.
     */
    public final Space anchorSpace;
    public final MaterialCardView cardView;
    public final ConstraintLayout penSettingsLayout;
    public final NibShapeSelectView nibSelectView;
    public final SliderStepperView penSizeStepper;
    /**
     * Each of the eight stroke-type buttons arrives as its own class. PenSettingsBinding casts the
     * mapped slot to that class, so a layout view of another type throws ClassCastException while
     * the binding is built.
     */
    public final StrokeTypeMeshButtonView meshPenButton;
    public final StrokeTypeMeshCrossButtonView meshCrossPenButton;
    public final StrokeTypeMeshCrossReverseButtonView meshCrossReversePenButton;
    public final StrokeTypeMeshLatticeButtonView meshLatticePenButton;
    public final StrokeTypeMeshLatticeReverseButtonView meshLatticeReversePenButton;
    public final StrokeTypeMeshSparseButtonView meshSparsePenButton;
    public final StrokeTypeMeshSparseReverseButtonView meshSparseReversePenButton;
    public final StrokeTypeNormalButtonView normalPenButton;
    /**
     * helpButton and helpClickable arrive as a pair; in PenSettingsBinding they are the
     * pixel-perfect help slots 4 and 5.
     */
    public final HelpButtonView helpButton;
    public final View helpClickable;
    /**
     * Filled from slot 6, R.id.pixel_perfect_switch, in PenSettingsBinding.
     */
    public final DPSwitchView pixelPerfectSwitch;

    public PenSettingsBaseBinding(Object _bindingComponent, View _root,
                                  Space anchorSpace,
                                  MaterialCardView cardView,
                                  ConstraintLayout penSettingsLayout,
                                  NibShapeSelectView nibSelectView,
                                  SliderStepperView penSizeStepper,
                                  StrokeTypeMeshButtonView meshPenButton,
                                  StrokeTypeMeshCrossButtonView meshCrossPenButton,
                                  StrokeTypeMeshCrossReverseButtonView meshCrossReversePenButton,
                                  StrokeTypeMeshLatticeButtonView meshLatticePenButton,
                                  StrokeTypeMeshLatticeReverseButtonView meshLatticeReversePenButton,
                                  StrokeTypeMeshSparseButtonView meshSparsePenButton,
                                  StrokeTypeMeshSparseReverseButtonView meshSparseReversePenButton,
                                  StrokeTypeNormalButtonView normalPenButton,
                                  HelpButtonView helpButton,
                                  View helpClickable,
                                  DPSwitchView pixelPerfectSwitch) {
        // Zero local fields means nothing here is observed, which matches onFieldChange returning
        // false in PenSettingsBinding.
        super(_bindingComponent, _root, 0);
        this.anchorSpace = anchorSpace;
        this.cardView = cardView;
        this.penSettingsLayout = penSettingsLayout;
        this.nibSelectView = nibSelectView;
        this.penSizeStepper = penSizeStepper;
        this.meshPenButton = meshPenButton;
        this.meshCrossPenButton = meshCrossPenButton;
        this.meshCrossReversePenButton = meshCrossReversePenButton;
        this.meshLatticePenButton = meshLatticePenButton;
        this.meshLatticeReversePenButton = meshLatticeReversePenButton;
        this.meshSparsePenButton = meshSparsePenButton;
        this.meshSparseReversePenButton = meshSparseReversePenButton;
        this.normalPenButton = normalPenButton;
        this.helpButton = helpButton;
        this.helpClickable = helpClickable;
        this.pixelPerfectSwitch = pixelPerfectSwitch;
    }
}
