package app.databinding3;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

/**
 * Holds the frame settings card views. Every field is final and assigned exactly once in the
 * constructor.
 */
public abstract class FrameSettingsBaseBinding extends ViewDataBinding {
  public static final int ZERO = 0;
  public final MaterialCardView cardView;
  public final ConstraintLayout contentContainer;
  public final Space anchorSpace;
  public final TextView labelTextView;
  public final ConstraintLayout firstContainer;
  public final HelpButtonView firstHelpButtonView;
  public final ConstraintLayout rootLayout;
  public final ConstraintLayout secondContainer;
  public final HelpButtonView secondHelpButtonView;
  /**
   * Typed as plain View, so any view type fits.
   */
  public final View separatorView;
  public final AppCompatSeekBar seekBar;
  public final TextView resetTextView;
  public final ConstraintLayout thirdContainer;
  public final TextView titleTextView;
  public final TextView valueTextView;

  /**
   * Parameter order is not field order. Five ConstraintLayout, four TextView and two
   * HelpButtonView parameters share types, so a call that swaps two of them still compiles and
   * binds the wrong views. Match each argument by name.
   */
  public FrameSettingsBaseBinding(Object bindingComponent, View root
        , TextView labelTextView
        , TextView titleTextView
        , Space anchorSpace
        , MaterialCardView cardView
        , ConstraintLayout contentContainer
        , ConstraintLayout firstContainer
        , TextView resetTextView
        , ConstraintLayout rootLayout
        , HelpButtonView firstHelpButtonView
        , ConstraintLayout secondContainer
        , ConstraintLayout thirdContainer
        , HelpButtonView secondHelpButtonView
        , View separatorView
        , AppCompatSeekBar seekBar
        , TextView valueTextView
        ) {
    super(bindingComponent, root, 0);
    this.labelTextView = labelTextView;
    this.titleTextView = titleTextView;
    this.anchorSpace = anchorSpace;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.firstContainer = firstContainer;
    this.firstHelpButtonView = firstHelpButtonView;
    this.rootLayout = rootLayout;
    this.secondContainer = secondContainer;
    this.secondHelpButtonView = secondHelpButtonView;
    this.separatorView = separatorView;
    this.seekBar = seekBar;
    this.resetTextView = resetTextView;
    this.thirdContainer = thirdContainer;
    this.valueTextView = valueTextView;
  }
}
