package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

public abstract class HelpCardBinding extends ViewDataBinding {
  /**
   * Assigned in a static block rather than inline, so this is not a compile-time constant. Other
   * classes read the value at run time instead of copying 0 into their own code.
   */
  public static final int DEFAULT_VALUE;

  public final View helpBackground;

  public final HelpButtonView helpButton;

  public final MaterialCardView helpCard;

  public final View helpCardDivider;

  public final ConstraintLayout helpCardFooterLayout;

  public final ConstraintLayout helpCardLayout;

  public final ConstraintLayout helpContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order differs from field order. The three ConstraintLayout parameters sit apart from
   * one another, and swapping any two still compiles.
   */
  public HelpCardBinding(Object _bindingComponent, View _root,
      View helpBackground, MaterialCardView helpCard,
      ConstraintLayout helpCardFooterLayout, ConstraintLayout helpCardLayout,
      HelpButtonView helpButton, View helpCardDivider,
      ConstraintLayout helpContainer) {
    super(_bindingComponent, _root, 0);
    this.helpBackground = helpBackground;
    this.helpButton = helpButton;
    this.helpCard = helpCard;
    this.helpCardDivider = helpCardDivider;
    this.helpCardFooterLayout = helpCardFooterLayout;
    this.helpCardLayout = helpCardLayout;
    this.helpContainer = helpContainer;
  }
}
