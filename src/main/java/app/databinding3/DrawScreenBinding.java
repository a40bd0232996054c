/*
 * Declares the typed view holder for the draw screen. One long constructor receives the screen's
 * views, the binding component and the root. It hands the root and an observed-field count to
 * ViewDataBinding and copies each view into a public final field, which other code then reads
 * directly. The view model is the only non-final field here: setViewModel is left to the subclass,
 * and getViewModel reads the field back. Adding, removing or retyping a view in the layout means
 * changing the field, the matching parameter and the subclass's call together.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.draw.controller.DrawViewModel;
import net.garvalor.norlalia.draw.common.customview.ColorPencilView;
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
import net.garvalor.norlalia.ui.draw.canvas.CopyButtonView;
import net.garvalor.norlalia.ui.draw.canvas.LayerContainerView;
import net.garvalor.norlalia.ui.draw.canvas.LayerView;
import net.garvalor.norlalia.ui.draw.canvas.PreviewView;
import net.garvalor.norlalia.ui.draw.canvas.ScalableImageView;
import net.garvalor.norlalia.ui.draw.canvas.button.AnimationPlayButton;
import net.garvalor.norlalia.ui.draw.canvas.button.BorderButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.CutButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.DiscardSelectionButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.DotButton;
import net.garvalor.norlalia.ui.draw.canvas.button.EditPaletteButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.LayerButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.VisibleSettingsMenuButtonView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

/**
 * Holds the draw screen's views (layout activity_draw) and its view model. Every view field is
 * final and assigned exactly once in the constructor, so a reference read from here stays the same
 * for the life of the binding.
 */
public abstract class DrawScreenBinding extends ViewDataBinding {

  /**
   * Null until a view model is supplied through setViewModel.
   */
  @Nullable
  public DrawViewModel mViewModel;

  /**
   * Declared as plain View, so calling anything beyond View's own methods needs a cast; the same
   * holds for the other View-typed fields, such as the dividers and the two anchor spaces.
   */
  public final View topContainerView;

  /**
   * The constructor neither checks nor replaces null, so this field, like every view field, holds
   * exactly what the caller passed.
   */
  public final LayerButtonView layerButtonView;

  public final TextView layerMenuLabelTextView;

  /**
   * Same type as undoSelectionButtonView further down; they are two separate fields filled from
   * two separate parameters, so code must pick the right one by name.
   */
  public final UndoButtonView undoButtonView;

  public final TextView undoTextView;

  public final RedoButtonView redoButtonView;

  public final TextView redoLabelTextView;

  public final BorderButtonView borderButtonView;

  /**
   * Sits right after borderButtonView in field and parameter order, as bucketTextView does after
   * fillButtonView and dropperTextView after colorPickerButtonView, although none of the three
   * shares its button's name.
   */
  public final TextView modeLabelTextView;

  public final SettingButtonView settingsButtonView;

  public final TextView settingTextView;

  public final DiscardSelectionButtonView discardSelectButton;

  public final TextView discardSelectTextView;

  /**
   * divider1View, divider2View and dividerView are three distinct View fields, not a list;
   * divider2View and dividerView come right after animationPlayButton in the parameters.
   */
  public final View divider1View;

  public final DotRoundRectView dotRoundRectView;

  /**
   * Named after its type only; it is one of several ConstraintLayout fields, alongside
   * bottomToolsLayout, canvasViewContainer, colorPencilContainer, editPaletteCloseContainer,
   * paletteRecyclerViewContainer and editPaletteLayout, so check the name before using it.
   */
  public final ConstraintLayout constraintLayout;

  /**
   * Typed AnimationPlayButton and followed by two plain View dividers rather than a TextView.
   */
  public final AnimationPlayButton animationPlayButton;

  public final View divider2View;

  public final View dividerView;

  /**
   * Passed right after dividerView; not to be confused with constraintLayout, four parameters
   * earlier.
   */
  public final ConstraintLayout bottomToolsLayout;

  /**
   * Typed as the Google Mobile Ads AdView, so this class compiles only with that SDK on the
   * classpath; nothing here requests an ad.
   */
  public final AdView adView;

  /**
   * Typed DotImageView rather than a button class; four fields share that type: this one,
   * selectionImageView, pastePremiumImageView and editPaletteSettingPremiumImageView.
   */
  public final DotImageView backButtonView;

  /**
   * One of three FrameLayout fields, with editPaletteFragmentContainer and fragmentContainer; this
   * class adds no children to any of them.
   */
  public final FrameLayout backgroundImageViewContainer;

  /**
   * One of two ScalableImageView fields; animationImageView, passed near the end of the parameter
   * list, is the other.
   */
  public final ScalableImageView scalableImageView;

  /**
   * The two OnionSkinView fields are adjacent parameters of one type, previous frame first and
   * after frame second; keep that order in any caller.
   */
  public final OnionSkinView onionSkinPreviousFrameView;

  public final OnionSkinView onionSkinAfterFrameView;

  /**
   * Typed LayerContainerView; changeColorMapView, declared next, is a LayerView, a separate field
   * with its own parameter.
   */
  public final LayerContainerView layerContainerView;

  public final LayerView changeColorMapView;

  public final DotImageView selectionImageView;

  public final ConstraintLayout canvasViewContainer;

  /**
   * Typed CanvasView, the only field of that type declared here.
   */
  public final CanvasView visibleAreaView;

  /**
   * Declared as View whatever element the layout uses; toolsBottomAnchorSpace, after
   * selectResizeTextView, is declared the same way.
   */
  public final View toolsTopAnchorSpace;

  public final SelectButtonView selectButtonView;

  public final TextView selectTextView;

  /**
   * CopyButtonView comes from the canvas package, while SelectButtonView and PasteButtonView come
   * from the common button package.
   */
  public final CopyButtonView copyButtonView;

  public final TextView copyTextView;

  public final CutButtonView cutButtonView;

  public final TextView cutTextView;

  public final PasteButtonView pasteButtonView;

  /**
   * One of two LinearLayout fields; in both cases the constructor takes the LinearLayout, then a
   * TextView, then a DotImageView: here pasteTextView and pastePremiumImageView, and for
   * editPaletteSettingTextContainer its own text view and premium image view.
   */
  public final LinearLayout pasteTextContainer;

  public final TextView pasteTextView;

  public final DotImageView pastePremiumImageView;

  /**
   * Three settings-named fields have different types: settingsButtonView is a SettingButtonView,
   * this one a VisibleSettingsMenuButtonView and settingViewButton a plain View.
   */
  public final VisibleSettingsMenuButtonView viewSettingsMenuButtonView;

  public final TextView viewSettingsMenuTextView;

  public final FlipHorizontalButtonView flipButtonView;

  public final TextView flipTextView;

  public final RotateLeftButtonView rotateButtonView;

  public final TextView rotateTextView;

  public final SelectResizeButtonView selectResizeButtonView;

  public final TextView selectResizeTextView;

  public final View toolsBottomAnchorSpace;

  public final ConstraintLayout colorPencilContainer;

  /**
   * One of two ColorPencilView fields; editPaletteCurrentColorPencilView is the other, filled from
   * a later parameter.
   */
  public final ColorPencilView colorPencilView;

  /**
   * Typed DropperButtonView; the TextView declared right after it is dropperTextView.
   */
  public final DropperButtonView colorPickerButtonView;

  public final TextView dropperTextView;

  public final EraserButtonView eraserButtonView;

  public final TextView eraserTextView;

  /**
   * eraserTextView and eraserSizeTextView, like penTextView and penSizeTextView, are adjacent
   * TextView parameters right after their button, so these two pairs are the easiest to swap
   * unnoticed.
   */
  public final TextView eraserSizeTextView;

  public final PenButtonView penButtonView;

  public final TextView penTextView;

  public final TextView penSizeTextView;

  public final FillButtonView fillButtonView;

  public final TextView bucketTextView;

  /**
   * Declared before shapeButtonView, while the eraser and pen size text views come after their
   * buttons; callers must follow this order.
   */
  public final TextView shapeLineSizeTextView;

  public final ShapeButtonView shapeButtonView;

  public final TextView shapeTextView;

  public final UndoButtonView undoSelectionButtonView;

  public final TextView undoSelectionTextView;

  public final MoveButtonView moveButtonView;

  public final TextView moveTextView;

  /**
   * The edit palette fields start here but are not contiguous: paletteRecyclerViewContainer,
   * paletteRecyclerView, pushButtonView, recyclerView and tabLayout sit among them.
   */
  public final View editPaletteHorizontalDividerView;

  public final ConstraintLayout editPaletteCloseContainer;

  public final ImageView editPaletteCloseImageView;

  public final TextView editPaletteCloseTextView;

  public final ConstraintLayout paletteRecyclerViewContainer;

  public final ColorPencilView editPaletteCurrentColorPencilView;

  public final TextView editPaletteCurrentColorTextView;

  public final EditPaletteButtonView editPaletteButtonView;

  public final TextView editPaletteTextView;

  public final ImageView editPaletteSettingView;

  public final LinearLayout editPaletteSettingTextContainer;

  public final TextView editPaletteSettingTextView;

  public final DotImageView editPaletteSettingPremiumImageView;

  public final View editPaletteDividerView;

  /**
   * One of two RecyclerView fields; recyclerView, three parameters later, is the other.
   */
  public final RecyclerView paletteRecyclerView;

  public final View editPaletteBlockUserInteractionView;

  /**
   * Typed DotButton, the only field of that type here.
   */
  public final DotButton pushButtonView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout editPaletteLayout;

  public final View editPaletteContainerTopDividerView;

  /**
   * Material Components TabLayout; only the reference is stored, and no tabs or listeners are
   * added here.
   */
  public final TabLayout tabLayout;

  public final FrameLayout editPaletteFragmentContainer;

  public final View palettePreventClickView;

  public final View settingViewButton;

  public final FrameLayout fragmentContainer;

  /**
   * Typed PreviewView, the only field of that type declared here.
   */
  public final PreviewView previewView;

  /**
   * InfoView from the shared viewcommon package; InfoListBinding keeps a field of the same type.
   */
  public final InfoView infoView;

  public final ScalableImageView animationImageView;

  /**
   * This starts the last six parameters, all plain View: this one, menuButtonView,
   * visibleAreaButtonView, clearButtonView, layerSettingsButtonView and addColorButtonView.
   */
  public final View paletteButtonView;

  public final View menuButtonView;

  /**
   * Not the same as visibleAreaView: that one is the CanvasView above, and this one is a plain
   * View.
   */
  public final View visibleAreaButtonView;

  public final View clearButtonView;

  public final View layerSettingsButtonView;

  public final View addColorButtonView;

  /**
   * Arguments bind by position, in the order of the fields above (the slot order of
   * DrawScreenBindingImpl). Many neighbouring parameters share a type (View, TextView,
   * ConstraintLayout), so a reordered call still compiles and wires the wrong view to a field.
   */
  public DrawScreenBinding(Object _bindingComponent, View _root,
      View topContainerView,
      LayerButtonView layerButtonView,
      TextView layerMenuLabelTextView,
      UndoButtonView undoButtonView,
      TextView undoTextView,
      RedoButtonView redoButtonView,
      TextView redoLabelTextView,
      BorderButtonView borderButtonView,
      TextView modeLabelTextView,
      SettingButtonView settingsButtonView,
      TextView settingTextView,
      DiscardSelectionButtonView discardSelectButton,
      TextView discardSelectTextView,
      View divider1View,
      DotRoundRectView dotRoundRectView,
      ConstraintLayout constraintLayout,
      AnimationPlayButton animationPlayButton,
      View divider2View,
      View dividerView,
      ConstraintLayout bottomToolsLayout,
      AdView adView,
      DotImageView backButtonView,
      FrameLayout backgroundImageViewContainer,
      ScalableImageView scalableImageView,
      OnionSkinView onionSkinPreviousFrameView,
      OnionSkinView onionSkinAfterFrameView,
      LayerContainerView layerContainerView,
      LayerView changeColorMapView,
      DotImageView selectionImageView,
      ConstraintLayout canvasViewContainer,
      CanvasView visibleAreaView,
      View toolsTopAnchorSpace,
      SelectButtonView selectButtonView,
      TextView selectTextView,
      CopyButtonView copyButtonView,
      TextView copyTextView,
      CutButtonView cutButtonView,
      TextView cutTextView,
      PasteButtonView pasteButtonView,
      LinearLayout pasteTextContainer,
      TextView pasteTextView,
      DotImageView pastePremiumImageView,
      VisibleSettingsMenuButtonView viewSettingsMenuButtonView,
      TextView viewSettingsMenuTextView,
      FlipHorizontalButtonView flipButtonView,
      TextView flipTextView,
      RotateLeftButtonView rotateButtonView,
      TextView rotateTextView,
      SelectResizeButtonView selectResizeButtonView,
      TextView selectResizeTextView,
      View toolsBottomAnchorSpace,
      ConstraintLayout colorPencilContainer,
      ColorPencilView colorPencilView,
      DropperButtonView colorPickerButtonView,
      TextView dropperTextView,
      EraserButtonView eraserButtonView,
      TextView eraserTextView,
      TextView eraserSizeTextView,
      PenButtonView penButtonView,
      TextView penTextView,
      TextView penSizeTextView,
      FillButtonView fillButtonView,
      TextView bucketTextView,
      TextView shapeLineSizeTextView,
      ShapeButtonView shapeButtonView,
      TextView shapeTextView,
      UndoButtonView undoSelectionButtonView,
      TextView undoSelectionTextView,
      MoveButtonView moveButtonView,
      TextView moveTextView,
      View editPaletteHorizontalDividerView,
      ConstraintLayout editPaletteCloseContainer,
      ImageView editPaletteCloseImageView,
      TextView editPaletteCloseTextView,
      ConstraintLayout paletteRecyclerViewContainer,
      ColorPencilView editPaletteCurrentColorPencilView,
      TextView editPaletteCurrentColorTextView,
      EditPaletteButtonView editPaletteButtonView,
      TextView editPaletteTextView,
      ImageView editPaletteSettingView,
      LinearLayout editPaletteSettingTextContainer,
      TextView editPaletteSettingTextView,
      DotImageView editPaletteSettingPremiumImageView,
      View editPaletteDividerView,
      RecyclerView paletteRecyclerView,
      View editPaletteBlockUserInteractionView,
      DotButton pushButtonView,
      RecyclerView recyclerView,
      ConstraintLayout editPaletteLayout,
      View editPaletteContainerTopDividerView,
      TabLayout tabLayout,
      FrameLayout editPaletteFragmentContainer,
      View palettePreventClickView,
      View settingViewButton,
      FrameLayout fragmentContainer,
      PreviewView previewView,
      InfoView infoView,
      ScalableImageView animationImageView,
      View paletteButtonView,
      View menuButtonView,
      View visibleAreaButtonView,
      View clearButtonView,
      View layerSettingsButtonView,
      View addColorButtonView) {
    // 12 observed view model fields (local field ids 0 to 11).
    super(_bindingComponent, _root, 12);
    // Each field is set from the parameter of the same name, so these assignments could run in any
    // order; only the order of the parameter list binds the caller.
    this.topContainerView = topContainerView;
    this.layerButtonView = layerButtonView;
    this.layerMenuLabelTextView = layerMenuLabelTextView;
    this.undoButtonView = undoButtonView;
    this.undoTextView = undoTextView;
    this.redoButtonView = redoButtonView;
    this.redoLabelTextView = redoLabelTextView;
    this.borderButtonView = borderButtonView;
    this.modeLabelTextView = modeLabelTextView;
    this.settingsButtonView = settingsButtonView;
    this.settingTextView = settingTextView;
    this.discardSelectButton = discardSelectButton;
    this.discardSelectTextView = discardSelectTextView;
    this.divider1View = divider1View;
    this.dotRoundRectView = dotRoundRectView;
    this.constraintLayout = constraintLayout;
    this.animationPlayButton = animationPlayButton;
    this.divider2View = divider2View;
    this.dividerView = dividerView;
    this.bottomToolsLayout = bottomToolsLayout;
    this.adView = adView;
    this.backButtonView = backButtonView;
    this.backgroundImageViewContainer = backgroundImageViewContainer;
    this.scalableImageView = scalableImageView;
    this.onionSkinPreviousFrameView = onionSkinPreviousFrameView;
    this.onionSkinAfterFrameView = onionSkinAfterFrameView;
    this.layerContainerView = layerContainerView;
    this.changeColorMapView = changeColorMapView;
    this.selectionImageView = selectionImageView;
    this.canvasViewContainer = canvasViewContainer;
    this.visibleAreaView = visibleAreaView;
    this.toolsTopAnchorSpace = toolsTopAnchorSpace;
    this.selectButtonView = selectButtonView;
    this.selectTextView = selectTextView;
    this.copyButtonView = copyButtonView;
    this.copyTextView = copyTextView;
    this.cutButtonView = cutButtonView;
    this.cutTextView = cutTextView;
    this.pasteButtonView = pasteButtonView;
    this.pasteTextContainer = pasteTextContainer;
    this.pasteTextView = pasteTextView;
    this.pastePremiumImageView = pastePremiumImageView;
    this.viewSettingsMenuButtonView = viewSettingsMenuButtonView;
    this.viewSettingsMenuTextView = viewSettingsMenuTextView;
    this.flipButtonView = flipButtonView;
    this.flipTextView = flipTextView;
    this.rotateButtonView = rotateButtonView;
    this.rotateTextView = rotateTextView;
    this.selectResizeButtonView = selectResizeButtonView;
    this.selectResizeTextView = selectResizeTextView;
    this.toolsBottomAnchorSpace = toolsBottomAnchorSpace;
    this.colorPencilContainer = colorPencilContainer;
    this.colorPencilView = colorPencilView;
    this.colorPickerButtonView = colorPickerButtonView;
    this.dropperTextView = dropperTextView;
    this.eraserButtonView = eraserButtonView;
    this.eraserTextView = eraserTextView;
    this.eraserSizeTextView = eraserSizeTextView;
    this.penButtonView = penButtonView;
    this.penTextView = penTextView;
    this.penSizeTextView = penSizeTextView;
    this.fillButtonView = fillButtonView;
    this.bucketTextView = bucketTextView;
    this.shapeLineSizeTextView = shapeLineSizeTextView;
    this.shapeButtonView = shapeButtonView;
    this.shapeTextView = shapeTextView;
    this.undoSelectionButtonView = undoSelectionButtonView;
    this.undoSelectionTextView = undoSelectionTextView;
    this.moveButtonView = moveButtonView;
    this.moveTextView = moveTextView;
    this.editPaletteHorizontalDividerView = editPaletteHorizontalDividerView;
    this.editPaletteCloseContainer = editPaletteCloseContainer;
    this.editPaletteCloseImageView = editPaletteCloseImageView;
    this.editPaletteCloseTextView = editPaletteCloseTextView;
    this.paletteRecyclerViewContainer = paletteRecyclerViewContainer;
    this.editPaletteCurrentColorPencilView = editPaletteCurrentColorPencilView;
    this.editPaletteCurrentColorTextView = editPaletteCurrentColorTextView;
    this.editPaletteButtonView = editPaletteButtonView;
    this.editPaletteTextView = editPaletteTextView;
    this.editPaletteSettingView = editPaletteSettingView;
    this.editPaletteSettingTextContainer = editPaletteSettingTextContainer;
    this.editPaletteSettingTextView = editPaletteSettingTextView;
    this.editPaletteSettingPremiumImageView = editPaletteSettingPremiumImageView;
    this.editPaletteDividerView = editPaletteDividerView;
    this.paletteRecyclerView = paletteRecyclerView;
    this.editPaletteBlockUserInteractionView = editPaletteBlockUserInteractionView;
    this.pushButtonView = pushButtonView;
    this.recyclerView = recyclerView;
    this.editPaletteLayout = editPaletteLayout;
    this.editPaletteContainerTopDividerView = editPaletteContainerTopDividerView;
    this.tabLayout = tabLayout;
    this.editPaletteFragmentContainer = editPaletteFragmentContainer;
    this.palettePreventClickView = palettePreventClickView;
    this.settingViewButton = settingViewButton;
    this.fragmentContainer = fragmentContainer;
    this.previewView = previewView;
    this.infoView = infoView;
    this.animationImageView = animationImageView;
    this.paletteButtonView = paletteButtonView;
    this.menuButtonView = menuButtonView;
    this.visibleAreaButtonView = visibleAreaButtonView;
    this.clearButtonView = clearButtonView;
    this.layerSettingsButtonView = layerSettingsButtonView;
    this.addColorButtonView = addColorButtonView;
  }

  /**
   * Left to the subclass, which decides how the model reaches mViewModel; this class itself never
   * writes that field.
   */
  public abstract void setViewModel(@Nullable DrawViewModel viewModel);

  /**
   * Returns mViewModel as stored, with no fallback, so callers must handle null.
   */
  @Nullable
  public DrawViewModel getViewModel() {
    return mViewModel;
  }
}
