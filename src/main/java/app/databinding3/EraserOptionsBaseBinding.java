/*
 * Holds final references to the views of an eraser options panel: an anchor space, a card, the
 * root constraint layout, a size stepper, eight stroke-type buttons and a nib shape selector. A
 * concrete subclass finds these views in an inflated layout and passes them to the constructor,
 * which only stores them. No field is reassigned after construction. The class declares no
 * bindable variables and passes zero observed fields to ViewDataBinding, so nothing here reacts to
 * data changes.
 */
package app.databinding3;

import android.view.View;

/**
 * Abstract so that layout-specific code does the view lookup; callers reach the panel's widgets
 * only through the public final fields below.
 */
public abstract class EraserOptionsBaseBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.Space anchorSpace;
  public final com.google.android.material.card.MaterialCardView cardView;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final net.garvalor.norlalia.ui.draw.canvas.button.SliderStepperView eraserSizeStepper;
  /**
   * The seven mesh variants and normalButton each have their own view type, so each field can be
   * cast to exactly one kind of stroke button and a subclass cannot pass one variant in another's
   * place.
   */
  public final net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshButtonView meshButton;
  public final net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshCrossButtonView meshCrossButton;
  public final net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshCrossReverseButtonView meshCrossReverseButton;
  public final net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshLatticeButtonView meshLatticeButton;
  public final net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshLatticeReverseButtonView meshLatticeReverseButton;
  public final net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshSparseButtonView meshSparseButton;
  public final net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshSparseReverseButtonView meshSparseReverseButton;
  public final net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeNormalButtonView normalButton;
  public final net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSelectView nibSelectView;
  public static final int NONE;

  static {
    NONE = 0;
  }

  /**
   * Each argument is stored unchecked in the field of the same name, so a null argument becomes a
   * null field. A subclass that maps views by array index must pair each slot with the right
   * parameter, since a wrong pairing fails only as a ClassCastException at its cast.
   */
  public EraserOptionsBaseBinding(Object bindingComponent, View root, android.widget.Space anchorSpace, com.google.android.material.card.MaterialCardView cardView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, net.garvalor.norlalia.ui.draw.canvas.button.SliderStepperView eraserSizeStepper, net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshButtonView meshButton, net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshCrossButtonView meshCrossButton, net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshCrossReverseButtonView meshCrossReverseButton, net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshLatticeButtonView meshLatticeButton, net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshLatticeReverseButtonView meshLatticeReverseButton, net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshSparseButtonView meshSparseButton, net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeMeshSparseReverseButtonView meshSparseReverseButton, net.garvalor.norlalia.ui.draw.canvas.button.stroke.StrokeTypeNormalButtonView normalButton, net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSelectView nibSelectView) {
    // The final 0 is the count of observable fields ViewDataBinding should track, so no local
    // field registration can ever call onFieldChange for this binding.
    super(bindingComponent, root, 0);
        this.anchorSpace = anchorSpace;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.eraserSizeStepper = eraserSizeStepper;
        this.meshButton = meshButton;
        this.meshCrossButton = meshCrossButton;
        this.meshCrossReverseButton = meshCrossReverseButton;
        this.meshLatticeButton = meshLatticeButton;
        this.meshLatticeReverseButton = meshLatticeReverseButton;
        this.meshSparseButton = meshSparseButton;
        this.meshSparseReverseButton = meshSparseReverseButton;
        this.normalButton = normalButton;
        this.nibSelectView = nibSelectView;
  }
}
