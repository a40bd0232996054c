/*
 * Holds final references to the views of a pen options panel. They are a card with an anchor space
 * and container, and guide color choices. Three guide sections each pair with an active border.
 * Switches cover guide visibility, onion skin frames and preview, and an onion skin opacity seek
 * bar comes with its value text. The constructor only stores what a subclass passes in, so which
 * view each field points at depends on that subclass's argument order. Zero observed fields are
 * passed to ViewDataBinding, so no field change can trigger a rebind through this class.
 */
package app.databinding3;

import android.view.View;

public abstract class PenOptionsBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;
  public final android.widget.Space anchorSpace;
  public final com.google.android.material.card.MaterialCardView cardView;
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  /**
   * Black and white guide colors each come as a LinearLayout container plus a GuideColorView;
   * guideColorContainer is a separate field.
   */
  public final android.widget.LinearLayout guideColorBlackContainer;
  public final net.garvalor.norlalia.ui.draw.canvas.button.GuideColorView guideColorBlackView;
  public final android.widget.LinearLayout guideColorContainer;
  public final android.widget.LinearLayout guideColorWhiteContainer;
  public final net.garvalor.norlalia.ui.draw.canvas.button.GuideColorView guideColorWhiteView;
  /**
   * Sections 1, 4 and 9 each pair an active-border View with a ConstraintLayout container. Code
   * that shows a section as selected works with both fields of a pair.
   */
  public final android.view.View guideSection1ActiveBorder;
  public final androidx.constraintlayout.widget.ConstraintLayout guideSection1Container;
  public final android.view.View guideSection4ActiveBorder;
  public final androidx.constraintlayout.widget.ConstraintLayout guideSection4Container;
  public final android.view.View guideSection9ActiveBorder;
  public final androidx.constraintlayout.widget.ConstraintLayout guideSection9Container;
  public final android.widget.LinearLayout guideSectionContainer;
  /**
   * One of four DPSwitchView fields, with the two onion skin frame switches and
   * previewSettingSwitch. A shared type means the constructor cannot tell them apart by type.
   */
  public final net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView guideVisibleSwitch;
  public final net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView onionSkinAfterFrameSwitch;
  public final android.widget.LinearLayout onionSkinContainer;
  /**
   * Onion skin help is split into a HelpButtonView and a separate clickable View; the preview help
   * further down uses the same pairing.
   */
  public final net.garvalor.norlalia.draw.common.customview.HelpButtonView onionSkinHelpButtonView;
  public final android.view.View onionSkinHelpClickable;
  /**
   * The seek bar and its value text are separate fields, and nothing here links them. Keeping the
   * text in step with the bar falls to the code that uses this binding.
   */
  public final androidx.appcompat.widget.AppCompatSeekBar onionSkinOpacitySeekBar;
  public final android.widget.TextView onionSkinOpacityValueTextView;
  public final net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView onionSkinPreviousFrameSwitch;
  public final net.garvalor.norlalia.draw.common.customview.HelpButtonView previewHelpButtonView;
  public final android.view.View previewHelpClickable;
  public final net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView previewSettingSwitch;

  static {
    NONE = 0;
  }

  /**
   * Takes 26 views after root. Several share a type (LinearLayout, View, ConstraintLayout,
   * DPSwitchView), so two swapped arguments of the same type would compile and silently point
   * fields at the wrong views.
   */
  public PenOptionsBaseBinding(Object bindingComponent, View root, android.widget.Space anchorSpace, com.google.android.material.card.MaterialCardView cardView, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.LinearLayout guideColorBlackContainer, net.garvalor.norlalia.ui.draw.canvas.button.GuideColorView guideColorBlackView, android.widget.LinearLayout guideColorContainer, android.widget.LinearLayout guideColorWhiteContainer, net.garvalor.norlalia.ui.draw.canvas.button.GuideColorView guideColorWhiteView, android.view.View guideSection1ActiveBorder, androidx.constraintlayout.widget.ConstraintLayout guideSection1Container, android.view.View guideSection4ActiveBorder, androidx.constraintlayout.widget.ConstraintLayout guideSection4Container, android.view.View guideSection9ActiveBorder, androidx.constraintlayout.widget.ConstraintLayout guideSection9Container, android.widget.LinearLayout guideSectionContainer, net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView guideVisibleSwitch, net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView onionSkinAfterFrameSwitch, android.widget.LinearLayout onionSkinContainer, net.garvalor.norlalia.draw.common.customview.HelpButtonView onionSkinHelpButtonView, android.view.View onionSkinHelpClickable, androidx.appcompat.widget.AppCompatSeekBar onionSkinOpacitySeekBar, android.widget.TextView onionSkinOpacityValueTextView, net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView onionSkinPreviousFrameSwitch, net.garvalor.norlalia.draw.common.customview.HelpButtonView previewHelpButtonView, android.view.View previewHelpClickable, net.garvalor.norlalia.ui.draw.canvas.button.DPSwitchView previewSettingSwitch) {
    super(bindingComponent, root, 0);
        this.anchorSpace = anchorSpace;
        this.cardView = cardView;
        this.container = container;
        this.guideColorBlackContainer = guideColorBlackContainer;
        this.guideColorBlackView = guideColorBlackView;
        this.guideColorContainer = guideColorContainer;
        this.guideColorWhiteContainer = guideColorWhiteContainer;
        this.guideColorWhiteView = guideColorWhiteView;
        this.guideSection1ActiveBorder = guideSection1ActiveBorder;
        this.guideSection1Container = guideSection1Container;
        this.guideSection4ActiveBorder = guideSection4ActiveBorder;
        this.guideSection4Container = guideSection4Container;
        this.guideSection9ActiveBorder = guideSection9ActiveBorder;
        this.guideSection9Container = guideSection9Container;
        this.guideSectionContainer = guideSectionContainer;
        this.guideVisibleSwitch = guideVisibleSwitch;
        this.onionSkinAfterFrameSwitch = onionSkinAfterFrameSwitch;
        this.onionSkinContainer = onionSkinContainer;
        this.onionSkinHelpButtonView = onionSkinHelpButtonView;
        this.onionSkinHelpClickable = onionSkinHelpClickable;
        this.onionSkinOpacitySeekBar = onionSkinOpacitySeekBar;
        this.onionSkinOpacityValueTextView = onionSkinOpacityValueTextView;
        this.onionSkinPreviousFrameSwitch = onionSkinPreviousFrameSwitch;
        this.previewHelpButtonView = previewHelpButtonView;
        this.previewHelpClickable = previewHelpClickable;
        this.previewSettingSwitch = previewSettingSwitch;
  }
}
