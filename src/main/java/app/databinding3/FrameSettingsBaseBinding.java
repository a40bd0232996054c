/*
 * Holds the views of the frame settings card as public final fields, covering layer add, copy,
 * merge, move and delete, plus an opacity seek bar with its value text and help buttons. The
 * constructor takes them in alphabetical order, assigns each to the field of the same name and
 * tells ViewDataBinding no observable fields are tracked.
 */
package app.databinding3;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

public abstract class FrameSettingsBaseBinding extends ViewDataBinding {
  public static final int ZERO = 0;
  public final MaterialCardView cardView;
  public final ConstraintLayout container;
  public final Space anchorSpace;
  public final TextView addLayerBottomTextView;
  public final ConstraintLayout copyContainer;
  public final HelpButtonView mergeBottomHelpButtonView;
  public final ConstraintLayout mergeBottomContainer;
  public final ConstraintLayout moveAboveContainer;
  public final HelpButtonView opacityHelpButtonView;
  /**
   * Typed as plain View, so any view class in that slot is accepted.
   */
  public final View opacityHelpClickable;
  public final AppCompatSeekBar opacitySeekBar;
  public final TextView deleteTextView;
  public final ConstraintLayout moveBelowContainer;
  public final TextView addLayerTopTextView;
  public final TextView opacityValueTextView;

  /**
   * The same-type neighbours addLayerBottomTextView and addLayerTopTextView, container and
   * copyContainer, and moveAboveContainer and moveBelowContainer can be swapped by a caller
   * without a compile error, binding each view to the other field.
   */
  public FrameSettingsBaseBinding(Object bindingComponent, View root
        , TextView addLayerBottomTextView
        , TextView addLayerTopTextView
        , Space anchorSpace
        , MaterialCardView cardView
        , ConstraintLayout container
        , ConstraintLayout copyContainer
        , TextView deleteTextView
        , ConstraintLayout mergeBottomContainer
        , HelpButtonView mergeBottomHelpButtonView
        , ConstraintLayout moveAboveContainer
        , ConstraintLayout moveBelowContainer
        , HelpButtonView opacityHelpButtonView
        , View opacityHelpClickable
        , AppCompatSeekBar opacitySeekBar
        , TextView opacityValueTextView
        ) {
    // 0 observable fields, so no change listeners are registered.
    super(bindingComponent, root, 0);
    this.addLayerBottomTextView = addLayerBottomTextView;
    this.addLayerTopTextView = addLayerTopTextView;
    this.anchorSpace = anchorSpace;
    this.cardView = cardView;
    this.container = container;
    this.copyContainer = copyContainer;
    this.mergeBottomHelpButtonView = mergeBottomHelpButtonView;
    this.mergeBottomContainer = mergeBottomContainer;
    this.moveAboveContainer = moveAboveContainer;
    this.opacityHelpButtonView = opacityHelpButtonView;
    this.opacityHelpClickable = opacityHelpClickable;
    this.opacitySeekBar = opacitySeekBar;
    this.deleteTextView = deleteTextView;
    this.moveBelowContainer = moveBelowContainer;
    this.opacityValueTextView = opacityValueTextView;
  }
}
