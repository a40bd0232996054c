package app.databinding3;

import android.view.View;

/**
 * Holds the views of the pen options card. All view fields are final and set only in the
 * constructor.
 */
public abstract class PenOptionsBaseBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned in the static block below, so it is not a compile-time constant and is not inlined
   * into callers.
   */
  public static final int NONE;
  public final android.widget.Space anchorSpace;
  public final com.google.android.material.card.MaterialCardView cardView;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.LinearLayout firstRow;
  public final net.garvalor.norlalia.ui.draw.canvas.button.GuideColorView firstGuideColor;
  public final android.widget.LinearLayout secondRow;
  public final android.widget.LinearLayout thirdRow;
  public final net.garvalor.norlalia.ui.draw.canvas.button.GuideColorView secondGuideColor;
  public final android.view.View divider;
  public final androidx.constraintlayout.widget.ConstraintLayout section1;
  public final android.view.View divider2;
  public final androidx.constraintlayout.widget.ConstraintLayout section2;
  public final android.view.View divider3;
  public final androidx.constraintlayout.widget.ConstraintLayout section3;
  public final android.widget.LinearLayout switchRow;
  public final net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView switch1;
  public final net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView switch2;
  public final android.widget.LinearLayout helpRow;
  public final net.garvalor.norlalia.draw.common.customview.HelpButtonView helpButton1;
  public final android.view.View divider4;
  public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
  public final android.widget.TextView valueText;
  public final net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView switch3;
  public final net.garvalor.norlalia.draw.common.customview.HelpButtonView helpButton2;
  public final android.view.View divider5;
  public final net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView switch4;

  static {
    NONE = 0;
  }

  /**
   * All 26 views are positional, and many share a type: five LinearLayout rows, five plain View
   * dividers, four ConstraintLayouts, four DPSwitchViews, two GuideColorViews and two
   * HelpButtonViews. Swapping two views of the same type still compiles but wires the wrong view
   * to the field. A subclass call must match this order exactly.
   */
  public PenOptionsBaseBinding(Object bindingComponent, View root, android.widget.Space anchorSpace, com.google.android.material.card.MaterialCardView cardView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.LinearLayout firstRow, net.garvalor.norlalia.ui.draw.canvas.button.GuideColorView firstGuideColor, android.widget.LinearLayout secondRow, android.widget.LinearLayout thirdRow, net.garvalor.norlalia.ui.draw.canvas.button.GuideColorView secondGuideColor, android.view.View divider, androidx.constraintlayout.widget.ConstraintLayout section1, android.view.View divider2, androidx.constraintlayout.widget.ConstraintLayout section2, android.view.View divider3, androidx.constraintlayout.widget.ConstraintLayout section3, android.widget.LinearLayout switchRow, net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView switch1, net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView switch2, android.widget.LinearLayout helpRow, net.garvalor.norlalia.draw.common.customview.HelpButtonView helpButton1, android.view.View divider4, androidx.appcompat.widget.AppCompatSeekBar seekBar, android.widget.TextView valueText, net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView switch3, net.garvalor.norlalia.draw.common.customview.HelpButtonView helpButton2, android.view.View divider5, net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView switch4) {
    // Passes 0, as the other option card bases do.
    super(bindingComponent, root, 0);
        this.anchorSpace = anchorSpace;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.firstRow = firstRow;
        this.firstGuideColor = firstGuideColor;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.secondGuideColor = secondGuideColor;
        this.divider = divider;
        this.section1 = section1;
        this.divider2 = divider2;
        this.section2 = section2;
        this.divider3 = divider3;
        this.section3 = section3;
        this.switchRow = switchRow;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.helpRow = helpRow;
        this.helpButton1 = helpButton1;
        this.divider4 = divider4;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.switch3 = switch3;
        this.helpButton2 = helpButton2;
        this.divider5 = divider5;
        this.switch4 = switch4;
  }
}
