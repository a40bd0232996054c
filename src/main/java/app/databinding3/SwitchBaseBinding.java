/*
 * Holds the views of a settings card as public final fields: two switches, and a size
 * specification value shown in a text view inside a linear container with a border view. The
 * constructor stores each passed view under its own name and registers no observable fields with
 * ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;

public abstract class SwitchBaseBinding extends ViewDataBinding {
  public static final int ZERO = 0;
  public final MaterialCardView cardView;
  public final DPSwitchView enableTouchSwitch;
  public final ConstraintLayout container;
  public final DPSwitchView fixedRatioSwitch;
  /**
   * A plain View, so any view class in the layout fills this slot.
   */
  public final View sizeSpecificationValueBorderView;
  public final Space anchorSpace;
  public final LinearLayout sizeSpecificationValueContainer;
  public final TextView sizeSpecificationValueTextView;

  /**
   * enableTouchSwitch and fixedRatioSwitch are adjacent parameters of the same type. Swapping them
   * compiles and binds each switch to the other field.
   */
  public SwitchBaseBinding(Object bindingComponent, View root
        , Space anchorSpace
        , MaterialCardView cardView
        , ConstraintLayout container
        , DPSwitchView enableTouchSwitch
        , DPSwitchView fixedRatioSwitch
        , View sizeSpecificationValueBorderView
        , LinearLayout sizeSpecificationValueContainer
        , TextView sizeSpecificationValueTextView
        ) {
    // 0 observable fields, so nothing here is watched for changes.
    super(bindingComponent, root, 0);
    this.anchorSpace = anchorSpace;
    this.cardView = cardView;
    this.container = container;
    // Assigned by parameter position, so the caller's argument order alone decides which switch
    // lands in which field.
    this.enableTouchSwitch = enableTouchSwitch;
    this.fixedRatioSwitch = fixedRatioSwitch;
    this.sizeSpecificationValueBorderView = sizeSpecificationValueBorderView;
    this.sizeSpecificationValueContainer = sizeSpecificationValueContainer;
    this.sizeSpecificationValueTextView = sizeSpecificationValueTextView;
  }
}
