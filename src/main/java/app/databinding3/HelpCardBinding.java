/*
 * Base binding holding a card, its containers, and a help button view with a companion plain View,
 * observing nothing.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

public abstract class HelpCardBinding extends ViewDataBinding {
  /**
   * Given its value in the static initializer below, which runs once when the class loads.
   */
  public static final int DEFAULT_VALUE;

  public final View anchorSpace;

  public final HelpButtonView removeUnusedHelpButtonView;

  public final MaterialCardView cardView;

  public final View removeUnusedHelpClickable;

  public final ConstraintLayout container;

  public final ConstraintLayout removeUnusedContainer;

  public final ConstraintLayout sortContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order differs from field order: removeUnusedHelpButtonView comes after the two
   * ConstraintLayout parameters container and removeUnusedContainer, and sortContainer is last.
   */
  public HelpCardBinding(Object _bindingComponent, View _root,
      View anchorSpace, MaterialCardView cardView,
      ConstraintLayout container, ConstraintLayout removeUnusedContainer,
      HelpButtonView removeUnusedHelpButtonView, View removeUnusedHelpClickable,
      ConstraintLayout sortContainer) {
    super(_bindingComponent, _root, 0);
    this.anchorSpace = anchorSpace;
    this.removeUnusedHelpButtonView = removeUnusedHelpButtonView;
    this.cardView = cardView;
    this.removeUnusedHelpClickable = removeUnusedHelpClickable;
    this.container = container;
    this.removeUnusedContainer = removeUnusedContainer;
    this.sortContainer = sortContainer;
  }
}
