/*
 * Holds the views of the frame seconds card as public final fields, among them a stepper, a reset
 * button and four text actions. A subclass locates the views and passes them in. The base
 * constructor only stores them and tells ViewDataBinding it tracks no observable fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class FrameSecondsBaseBinding extends ViewDataBinding {
  public static final int ZERO = 0;
  public final MaterialCardView cardView;
  public final ConstraintLayout rootLayout;
  public final Space anchorSpace;
  public final TextView addFrameLeftTextView;
  public final TextView addFrameRightTextView;
  public final TextView copyFrameTextView;
  public final TextView deleteTextView;
  /**
   * Typed as plain View, so whatever view class fills this slot in the layout is accepted.
   */
  public final View helpClickableView;
  public final net.garvalor.norlalia.draw.common.customview.HelpButtonView helpButtonView;
  public final net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView resetButtonView;
  public final net.garvalor.norlalia.ui.draw.canvas.button.InputStepperView stepperView;

  /**
   * Parameters come in a different order from the fields. addFrameLeftTextView and
   * addFrameRightTextView, and copyFrameTextView and deleteTextView, are adjacent same-type pairs,
   * so a swapped pair still compiles.
   */
  public FrameSecondsBaseBinding(Object bindingComponent, View root
        , TextView addFrameLeftTextView
        , TextView addFrameRightTextView
        , Space anchorSpace
        , MaterialCardView cardView
        , ConstraintLayout rootLayout
        , TextView copyFrameTextView
        , TextView deleteTextView
        , net.garvalor.norlalia.draw.common.customview.HelpButtonView helpButtonView
        , View helpClickableView
        , net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView resetButtonView
        , net.garvalor.norlalia.ui.draw.canvas.button.InputStepperView stepperView
        ) {
    // The 0 is the observable field count.
    super(bindingComponent, root, 0);
    this.addFrameLeftTextView = addFrameLeftTextView;
    this.addFrameRightTextView = addFrameRightTextView;
    this.anchorSpace = anchorSpace;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.copyFrameTextView = copyFrameTextView;
    this.deleteTextView = deleteTextView;
    this.helpButtonView = helpButtonView;
    this.helpClickableView = helpClickableView;
    this.resetButtonView = resetButtonView;
    this.stepperView = stepperView;
  }
}
