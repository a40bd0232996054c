package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.draw.controller.DrawViewModel;
import net.garvalor.norlalia.component.DrawPreviewView;
import net.garvalor.norlalia.draw.common.customview.ColorPencilView;
import net.garvalor.norlalia.draw.common.customview.button.BorderButtonView;
import net.garvalor.norlalia.draw.common.customview.button.CopyButtonView;
import net.garvalor.norlalia.draw.common.customview.button.CutButtonView;
import net.garvalor.norlalia.draw.common.customview.button.DiscardSelectionButtonView;
import net.garvalor.norlalia.draw.common.customview.button.DropperButtonView;
import net.garvalor.norlalia.draw.common.customview.button.EraserButtonView;
import net.garvalor.norlalia.draw.common.customview.button.FillButtonView;
import net.garvalor.norlalia.draw.common.customview.button.FlipHorizontalButtonView;
import net.garvalor.norlalia.draw.common.customview.button.MoveButtonView;
import net.garvalor.norlalia.draw.common.customview.button.PasteButtonView;
import net.garvalor.norlalia.draw.common.customview.button.PenButtonView;
import net.garvalor.norlalia.draw.common.customview.button.RedoButtonView;
import net.garvalor.norlalia.draw.common.customview.button.RotateLeftButtonView;
import net.garvalor.norlalia.draw.common.customview.button.SelectButtonView;
import net.garvalor.norlalia.draw.common.customview.button.SelectResizeButtonView;
import net.garvalor.norlalia.draw.common.customview.button.SettingButtonView;
import net.garvalor.norlalia.draw.common.customview.button.ShapeButtonView;
import net.garvalor.norlalia.draw.common.customview.button.UndoButtonView;
import net.garvalor.norlalia.ui.draw.animation.DotRoundRectView;
import net.garvalor.norlalia.ui.draw.animation.OnionSkinView;
import net.garvalor.norlalia.ui.draw.canvas.CanvasView;
import net.garvalor.norlalia.ui.draw.canvas.LayerContainerView;
import net.garvalor.norlalia.ui.draw.canvas.LayerView;
import net.garvalor.norlalia.ui.draw.canvas.ScalableImageView;
import net.garvalor.norlalia.ui.draw.canvas.button.AnimationPlayButton;
import net.garvalor.norlalia.ui.draw.canvas.button.DotButton;
import net.garvalor.norlalia.ui.draw.canvas.button.EditPaletteButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.LayerButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.VisibleSettingsMenuButtonView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

/**
 * Holds the draw screen's views and its view model. Every view field is final and assigned exactly
 * once in the constructor, so a reference read from here stays the same for the life of the
 * binding.
 */
public abstract class DrawScreenBinding extends ViewDataBinding {
  public final AdView adView;

  public final ConstraintLayout ancestor;

  public final DotRoundRectView animationRectView;

  public final RecyclerView animationRecyclerView;

  public final AnimationPlayButton animationsButton;

  public final View canvasContainerCoverView;

  public final View canvasContainerDividerView;

  public final DotImageView canvasImageView;

  public final View canvasImageViewClipCoverView;

  public final ScalableImageView canvasImageViewFrameView;

  public final FrameLayout canvasImageViewShadowLayer1Container;

  public final View canvasImageViewShadowLayer1View;

  public final BorderButtonView canvasPlusButton;

  public final TextView canvasSizeText;

  public final TextView canvasTitleText;

  public final CanvasView canvasView;

  public final ConstraintLayout canvasViewContainer1;

  public final LayerView canvasViewMainLayer;

  public final ConstraintLayout colorPalette;

  public final ColorPencilView colorPencilView;

  public final ConstraintLayout copySpace;

  public final CopyButtonView copyToolButton;

  public final TextView copyToolText;

  public final CutButtonView cutToolButton;

  public final TextView cutToolText;

  public final DiscardSelectionButtonView deselectToolButton;

  public final TextView deselectToolText;

  public final DotButton dotButton;

  public final DrawPreviewView drawPreviewView;

  public final DropperButtonView eyedropperToolButton;

  public final TextView eyedropperToolText;

  public final View firstPencilToolDividerView;

  /**
   * The declared type is EditPaletteButtonView, whatever the name suggests. Code using this field
   * sees only that type's members.
   */
  public final EditPaletteButtonView frameToolButton;

  public final ConstraintLayout frameToolLayout;

  public final TextView frameToolText;

  public final ConstraintLayout gradientLayout;

  public final View gradientView;

  /**
   * gradientViewSub has the same type as colorPencilView, so the compiler cannot catch the two
   * being swapped at a call site.
   */
  public final ColorPencilView gradientViewSub;

  public final View gradientViewSubSpace;

  public final FrameLayout imageContainer;

  public final View imageContainerDividerView;

  public final LinearLayout imageToolIconLayout;

  public final ImageView imageToolIconView;

  public final TabLayout imageToolLayout;

  public final TextView imageToolText;

  public final EraserButtonView largeEraserToolButton;

  public final TextView largeEraserToolText;

  public final TextView linestyleToolText;

  /**
   * Declared as FillButtonView, not a line-specific type. If the type changes, change this field
   * and its constructor parameter together.
   */
  public final FillButtonView lineToolButton;

  public final FlipHorizontalButtonView mirrorImageToolButton;

  public final TextView mirrorImageToolText;

  public final FrameLayout mirrorSpace;

  public final InfoView menuInfoView;

  public final LayerButtonView menuLayerButton;

  public final LayerContainerView menuLayerContainerView;

  public final TextView menuLayerTitleText;

  public final MoveButtonView moveLayerButton;

  public final TextView moveLayerText;

  /**
   * onionSkinRectView and onionSkinRectView2 share a type. A swapped pair of arguments compiles,
   * and only constructor position tells them apart.
   */
  public final OnionSkinView onionSkinRectView;

  public final OnionSkinView onionSkinRectView2;

  public final View onionSkinView;

  public final RecyclerView onionSkinViewRecyclerView;

  public final ConstraintLayout pasteSpace;

  public final PasteButtonView pasteToolButton;

  public final DotImageView pasteToolImageView;

  public final LinearLayout penLayout;

  public final PenButtonView penToolButton;

  public final TextView penToolText;

  public final TextView pickerCountText;

  public final RedoButtonView redoButton;

  public final TextView redoButtonText;

  public final RotateLeftButtonView rotateImageToolButton;

  public final TextView rotateImageToolText;

  /**
   * selectToolButton and selectToolButton2 differ in type (SelectButtonView and
   * SelectResizeButtonView), so passing them swapped fails to compile, unlike the undo pair below.
   */
  public final SelectButtonView selectToolButton;

  public final SelectResizeButtonView selectToolButton2;

  public final TextView selectToolText;

  public final TextView selectToolText2;

  /**
   * An image view, distinct from settingMenuButton; both must be passed in their own constructor
   * positions.
   */
  public final DotImageView setting;

  public final TextView settingFrameMenuText;

  public final SettingButtonView settingMenuButton;

  public final View settingMenuDividerView;

  public final ShapeButtonView shapeMenuButton;

  public final TextView shapeMenuText;

  public final TextView undoButtonText;

  public final View undoDivider;

  public final View undoDivider2;

  /**
   * undoMiniButton and undoMiniButton2 share a type, and so do their two texts. A swap between
   * either pair compiles without warning.
   */
  public final UndoButtonView undoMiniButton;

  public final UndoButtonView undoMiniButton2;

  public final TextView undoMiniButtonText;

  public final TextView undoMiniButtonText2;

  public final VisibleSettingsMenuButtonView visibleSettingsButton;

  public final TextView visibleSettingsText;

  /**
   * Null until a view model is supplied. The field is public and not final, so it can also be
   * replaced directly, bypassing setViewModel.
   */
  public DrawViewModel mViewModel;

  /**
   * Arguments bind by position, and their order is not the field order: ancestor is the fourth
   * parameter but the second field. Many neighbouring parameters share a type (View, TextView,
   * ConstraintLayout), so a reordered call still compiles and wires the wrong view to a field.
   * Every caller must follow this list exactly.
   */
  public DrawScreenBinding(Object _bindingComponent, View _root, AdView adView,
      DotRoundRectView animationRectView, RecyclerView animationRecyclerView,
      ConstraintLayout ancestor, AnimationPlayButton animationsButton,
      View canvasContainerCoverView, View canvasContainerDividerView,
      DotImageView canvasImageView, View canvasImageViewClipCoverView,
      ScalableImageView canvasImageViewFrameView,
      FrameLayout canvasImageViewShadowLayer1Container,
      View canvasImageViewShadowLayer1View, BorderButtonView canvasPlusButton,
      TextView canvasSizeText, TextView canvasTitleText,
      CanvasView canvasView, ConstraintLayout canvasViewContainer1,
      LayerView canvasViewMainLayer, ConstraintLayout colorPalette,
      ColorPencilView colorPencilView, ConstraintLayout copySpace,
      CopyButtonView copyToolButton, TextView copyToolText,
      CutButtonView cutToolButton, TextView cutToolText,
      DiscardSelectionButtonView deselectToolButton,
      TextView deselectToolText, DotButton dotButton,
      DrawPreviewView drawPreviewView, DropperButtonView eyedropperToolButton,
      TextView eyedropperToolText, View firstPencilToolDividerView,
      EditPaletteButtonView frameToolButton, ConstraintLayout frameToolLayout,
      TextView frameToolText, ConstraintLayout gradientLayout,
      View gradientView, ColorPencilView gradientViewSub,
      View gradientViewSubSpace, FrameLayout imageContainer,
      View imageContainerDividerView,
      LinearLayout imageToolIconLayout, ImageView imageToolIconView,
      TabLayout imageToolLayout, TextView imageToolText,
      EraserButtonView largeEraserToolButton, TextView largeEraserToolText,
      TextView linestyleToolText, FillButtonView lineToolButton,
      FlipHorizontalButtonView mirrorImageToolButton,
      TextView mirrorImageToolText, FrameLayout mirrorSpace,
      InfoView menuInfoView, LayerButtonView menuLayerButton,
      LayerContainerView menuLayerContainerView, TextView menuLayerTitleText,
      MoveButtonView moveLayerButton, TextView moveLayerText,
      OnionSkinView onionSkinRectView, OnionSkinView onionSkinRectView2,
      View onionSkinView, RecyclerView onionSkinViewRecyclerView,
      ConstraintLayout pasteSpace, PasteButtonView pasteToolButton,
      DotImageView pasteToolImageView, LinearLayout penLayout,
      PenButtonView penToolButton, TextView penToolText,
      TextView pickerCountText, RedoButtonView redoButton,
      TextView redoButtonText, RotateLeftButtonView rotateImageToolButton,
      TextView rotateImageToolText, SelectButtonView selectToolButton,
      SelectResizeButtonView selectToolButton2, TextView selectToolText,
      TextView selectToolText2, DotImageView setting,
      TextView settingFrameMenuText, SettingButtonView settingMenuButton,
      View settingMenuDividerView,
      ShapeButtonView shapeMenuButton, TextView shapeMenuText,
      TextView undoButtonText, View undoDivider,
      View undoDivider2, UndoButtonView undoMiniButton,
      UndoButtonView undoMiniButton2, TextView undoMiniButtonText,
      TextView undoMiniButtonText2, VisibleSettingsMenuButtonView visibleSettingsButton,
      TextView visibleSettingsText) {
    // The first argument is 12 here, while every other binding in this package passes 0.
    super(_bindingComponent, _root, 12);
    // Assignment order has no effect: each field is written once and none reads another.
    this.adView = adView;
    this.ancestor = ancestor;
    this.animationRectView = animationRectView;
    this.animationRecyclerView = animationRecyclerView;
    this.animationsButton = animationsButton;
    this.canvasContainerCoverView = canvasContainerCoverView;
    this.canvasContainerDividerView = canvasContainerDividerView;
    this.canvasImageView = canvasImageView;
    this.canvasImageViewClipCoverView = canvasImageViewClipCoverView;
    this.canvasImageViewFrameView = canvasImageViewFrameView;
    this.canvasImageViewShadowLayer1Container = canvasImageViewShadowLayer1Container;
    this.canvasImageViewShadowLayer1View = canvasImageViewShadowLayer1View;
    this.canvasPlusButton = canvasPlusButton;
    this.canvasSizeText = canvasSizeText;
    this.canvasTitleText = canvasTitleText;
    this.canvasView = canvasView;
    this.canvasViewContainer1 = canvasViewContainer1;
    this.canvasViewMainLayer = canvasViewMainLayer;
    this.colorPalette = colorPalette;
    this.colorPencilView = colorPencilView;
    this.copySpace = copySpace;
    this.copyToolButton = copyToolButton;
    this.copyToolText = copyToolText;
    this.cutToolButton = cutToolButton;
    this.cutToolText = cutToolText;
    this.deselectToolButton = deselectToolButton;
    this.deselectToolText = deselectToolText;
    this.dotButton = dotButton;
    this.drawPreviewView = drawPreviewView;
    this.eyedropperToolButton = eyedropperToolButton;
    this.eyedropperToolText = eyedropperToolText;
    this.firstPencilToolDividerView = firstPencilToolDividerView;
    this.frameToolButton = frameToolButton;
    this.frameToolLayout = frameToolLayout;
    this.frameToolText = frameToolText;
    this.gradientLayout = gradientLayout;
    this.gradientView = gradientView;
    this.gradientViewSub = gradientViewSub;
    this.gradientViewSubSpace = gradientViewSubSpace;
    this.imageContainer = imageContainer;
    this.imageContainerDividerView = imageContainerDividerView;
    this.imageToolIconLayout = imageToolIconLayout;
    this.imageToolIconView = imageToolIconView;
    this.imageToolLayout = imageToolLayout;
    this.imageToolText = imageToolText;
    this.largeEraserToolButton = largeEraserToolButton;
    this.largeEraserToolText = largeEraserToolText;
    this.linestyleToolText = linestyleToolText;
    this.lineToolButton = lineToolButton;
    this.mirrorImageToolButton = mirrorImageToolButton;
    this.mirrorImageToolText = mirrorImageToolText;
    this.mirrorSpace = mirrorSpace;
    this.menuInfoView = menuInfoView;
    this.menuLayerButton = menuLayerButton;
    this.menuLayerContainerView = menuLayerContainerView;
    this.menuLayerTitleText = menuLayerTitleText;
    this.moveLayerButton = moveLayerButton;
    this.moveLayerText = moveLayerText;
    this.onionSkinRectView = onionSkinRectView;
    this.onionSkinRectView2 = onionSkinRectView2;
    this.onionSkinView = onionSkinView;
    this.onionSkinViewRecyclerView = onionSkinViewRecyclerView;
    this.pasteSpace = pasteSpace;
    this.pasteToolButton = pasteToolButton;
    this.pasteToolImageView = pasteToolImageView;
    this.penLayout = penLayout;
    this.penToolButton = penToolButton;
    this.penToolText = penToolText;
    this.pickerCountText = pickerCountText;
    this.redoButton = redoButton;
    this.redoButtonText = redoButtonText;
    this.rotateImageToolButton = rotateImageToolButton;
    this.rotateImageToolText = rotateImageToolText;
    this.selectToolButton = selectToolButton;
    this.selectToolButton2 = selectToolButton2;
    this.selectToolText = selectToolText;
    this.selectToolText2 = selectToolText2;
    this.setting = setting;
    this.settingFrameMenuText = settingFrameMenuText;
    this.settingMenuButton = settingMenuButton;
    this.settingMenuDividerView = settingMenuDividerView;
    this.shapeMenuButton = shapeMenuButton;
    this.shapeMenuText = shapeMenuText;
    this.undoButtonText = undoButtonText;
    this.undoDivider = undoDivider;
    this.undoDivider2 = undoDivider2;
    this.undoMiniButton = undoMiniButton;
    this.undoMiniButton2 = undoMiniButton2;
    this.undoMiniButtonText = undoMiniButtonText;
    this.undoMiniButtonText2 = undoMiniButtonText2;
    this.visibleSettingsButton = visibleSettingsButton;
    this.visibleSettingsText = visibleSettingsText;
  }

  /**
   * The only bindable variable this binding declares.
   */
  public abstract void setViewModel(DrawViewModel viewModel);
}
