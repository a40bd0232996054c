package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView;

/**
 * Holds the switch card views. Each field is set once from the subclass's bindings array.
 */
public abstract class SwitchBaseBinding extends ViewDataBinding {
  public static final int ZERO = 0;
  public final MaterialCardView cardView;
  public final DPSwitchView leftSwitchView;
  public final ConstraintLayout rootLayout;
  public final DPSwitchView rightSwitchView;
  public final View separatorView;
  public final Space anchorSpace;
  public final LinearLayout switchContainer;
  public final TextView titleTextView;

  /**
   * leftSwitchView and rightSwitchView are adjacent parameters of the same type. Swapping them
   * compiles and binds each switch to the other field.
   */
  public SwitchBaseBinding(Object bindingComponent, View root
        , Space anchorSpace
        , MaterialCardView cardView
        , ConstraintLayout rootLayout
        , DPSwitchView leftSwitchView
        , DPSwitchView rightSwitchView
        , View separatorView
        , LinearLayout switchContainer
        , TextView titleTextView
        ) {
    super(bindingComponent, root, 0);
    this.anchorSpace = anchorSpace;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.leftSwitchView = leftSwitchView;
    this.rightSwitchView = rightSwitchView;
    this.separatorView = separatorView;
    this.switchContainer = switchContainer;
    this.titleTextView = titleTextView;
  }
}
