/*
 * Binds the views of the activity_draw layout (the canvas, tool buttons with their labels,
 * palette, animation strip and ad view) to typed fields, and carries the DrawViewModel the layout
 * reads. Callers get an instance only through the static inflate or bind methods. Those go through
 * ViewDataBinding, which builds a concrete subclass and passes every view into the protected
 * constructor. The pen, eraser, canvas-menu and shape sections are held as their own nested
 * bindings rather than as flat fields. The view model is stored in mViewModel by the subclass's
 * setViewModel and read back through getViewModel.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.DotTextView;
import net.garvalor.norlalia.component.DrawPreviewView;
import net.garvalor.norlalia.component.InfoView;
import net.garvalor.norlalia.ui.draw.animation.DotRoundRectView;
import net.garvalor.norlalia.ui.draw.animation.FrameImageView;
import net.garvalor.norlalia.ui.draw.canvas.CanvasView;
import net.garvalor.norlalia.ui.draw.canvas.ColorMapView;
import net.garvalor.norlalia.ui.draw.canvas.ColorPencilView;
import net.garvalor.norlalia.ui.draw.canvas.CopyButtonView;
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel;
import net.garvalor.norlalia.ui.draw.canvas.button.AnimationPlayButton;
import net.garvalor.norlalia.ui.draw.canvas.button.AnimationSettingButton;
import net.garvalor.norlalia.ui.draw.canvas.button.BorderButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.BucketButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.CanvasMenuButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.CutButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.DiscardSelectionButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.DotButton;
import net.garvalor.norlalia.ui.draw.canvas.button.DropperButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.EraserButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.FlipHorizontalButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.FlipVerticalButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.LayerButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.MagicWandButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.MoveButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.PasteButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.PenButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.RectSelectButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.RedoButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.SettingButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.ShapeButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.UndoButtonView;

/**
 * Abstract because setViewModel has no body here. A concrete subclass supplies it, and the
 * constructor is protected so only subclasses can call it.
 */
public abstract class ActivityDrawBinding extends ViewDataBinding {
  @NonNull
  public final AdView adsView;

  @NonNull
  public final DotRoundRectView animationFrameBackgroundView;

  @NonNull
  public final RecyclerView animationFrameRecyclerView;

  @NonNull
  public final ConstraintLayout animationFrameRecyclerViewContainer;

  @NonNull
  public final AnimationPlayButton animationPlayView;

  /**
   * Typed as a plain View, unlike animationPlayView just above, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View animationPlayViewButton;

  @NonNull
  public final AnimationSettingButton animationSettingButton;

  @NonNull
  public final Space animationToolsAnchorSpace;

  @NonNull
  public final DotImageView backImageView;

  @NonNull
  public final View backgroundColorView;

  @NonNull
  public final View blockUserInteractionView;

  @NonNull
  public final BorderButtonView borderButtonView;

  @NonNull
  public final DotTextView borderTextView;

  @NonNull
  public final BucketButtonView bucketButtonView;

  @NonNull
  public final DotTextView bucketTextView;

  /**
   * A whole nested binding (ActivityDrawCanvasMenuBinding) rather than a single view, so its
   * buttons are reached as canvasMenu.canvasMoveButtonView and so on. It has its own mViewModel
   * field, separate from this class's one.
   */
  @NonNull
  public final ActivityDrawCanvasMenuBinding canvasMenu;

  @NonNull
  public final CanvasMenuButtonView canvasMenuButtonView;

  @NonNull
  public final MaterialCardView canvasMenuContainerView;

  @NonNull
  public final DotTextView canvasMenuTextView;

  @NonNull
  public final CanvasView canvasView;

  @NonNull
  public final ConstraintLayout canvasViewContainer;

  /**
   * Shares the ColorMapView type with layer1ColorMapView, layer2ColorMapView and
   * layer3ColorMapView, so code that takes a ColorMapView can be handed any of the four.
   */
  @NonNull
  public final ColorMapView changeColorMapView;

  @NonNull
  public final ConstraintLayout colorPencilContainer;

  @NonNull
  public final ColorPencilView colorPencilView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CopyButtonView copyButtonView;

  @NonNull
  public final DotTextView copyTextView;

  @NonNull
  public final CutButtonView cutButtonView;

  @NonNull
  public final DotTextView cutTextView;

  @NonNull
  public final DiscardSelectionButtonView discardSelectionButtonView;

  @NonNull
  public final DotTextView discardSelectionTextView;

  @NonNull
  public final DotButton dotButton;

  @NonNull
  public final DrawPreviewView drawPreviewView;

  @NonNull
  public final DropperButtonView dropperButtonView;

  @NonNull
  public final DotTextView dropperTextView;

  @NonNull
  public final DotTextView editColorDorsaVanTextView;

  @NonNull
  public final DotTextView editColorPresetTextView;

  @NonNull
  public final DotTextView editColorValueTextView;

  @NonNull
  public final ConstraintLayout editPaletteContainer;

  @NonNull
  public final FrameLayout editPaletteFragmentContainer;

  @NonNull
  public final EraserButtonView eraserButtonView;

  /**
   * Another nested binding, like canvasMenu, with its own fields and view model slot.
   * eraserMenuContainerView is a separate MaterialCardView field of this class.
   */
  @NonNull
  public final ActivityDrawEraserMenuBinding eraserMenu;

  @NonNull
  public final MaterialCardView eraserMenuContainerView;

  @NonNull
  public final DotTextView eraserSizeTextView;

  @NonNull
  public final DotTextView eraserTextView;

  @NonNull
  public final FlipHorizontalButtonView flipHorizontalButtonView;

  @NonNull
  public final DotTextView flipHorizontalTextView;

  @NonNull
  public final FlipVerticalButtonView flipVerticalButtonView;

  @NonNull
  public final DotTextView flipVerticalTextView;

  @NonNull
  public final FrameImageView frameImageView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final ColorMapView layer1ColorMapView;

  @NonNull
  public final ColorMapView layer2ColorMapView;

  @NonNull
  public final ColorMapView layer3ColorMapView;

  @NonNull
  public final LayerButtonView layerButtonView;

  @NonNull
  public final DotTextView layerTextView;

  @NonNull
  public final MagicWandButtonView magicWandButtonView;

  @NonNull
  public final DotTextView magicWandTextView;

  @NonNull
  public final MoveButtonView moveButtonView;

  @NonNull
  public final DotTextView moveTextView;

  @NonNull
  public final View palettePreventClickView;

  @NonNull
  public final RecyclerView paletteRecyclerView;

  @NonNull
  public final ConstraintLayout paletteRecyclerViewContainer;

  @NonNull
  public final PasteButtonView pasteButtonView;

  @NonNull
  public final DotTextView pasteTextView;

  @NonNull
  public final PenButtonView penButtonView;

  /**
   * Nested binding for the pen menu. It follows the same pattern as eraserMenu, with
   * penMenuContainerView kept as a separate field here.
   */
  @NonNull
  public final ActivityDrawPenMenuBinding penMenu;

  @NonNull
  public final MaterialCardView penMenuContainerView;

  @NonNull
  public final DotTextView penSizeTextView;

  @NonNull
  public final DotTextView penTextView;

  @NonNull
  public final View popupPreventClickView;

  @NonNull
  public final RectSelectButtonView rectSelectButtonView;

  @NonNull
  public final DotTextView rectSelectTextView;

  @NonNull
  public final RedoButtonView redoButtonView;

  @NonNull
  public final DotTextView redoTextView;

  @NonNull
  public final DotImageView selectionImageView;

  @NonNull
  public final DotTextView settingTextView;

  @NonNull
  public final SettingButtonView settingView;

  /**
   * A plain View beside the typed settingView. As with animationPlayViewButton, SettingButtonView
   * methods need the other field.
   */
  @NonNull
  public final View settingViewButton;

  /**
   * Nested binding of type ActivityDrawShapesBinding. Its card container is shapeContainerView
   * below.
   */
  @NonNull
  public final ActivityDrawShapesBinding shape;

  @NonNull
  public final ShapeButtonView shapeButtonView;

  @NonNull
  public final MaterialCardView shapeContainerView;

  @NonNull
  public final DotTextView shapeTextView;

  @NonNull
  public final Space toolsBottomAnchorSpace;

  @NonNull
  public final Space toolsTopAnchorSpace;

  @NonNull
  public final UndoButtonView undoButtonView;

  /**
   * Uses the same UndoButtonView class as undoButtonView. Only the field tells the two apart, so
   * swapping them in code compiles but acts on the wrong view.
   */
  @NonNull
  public final UndoButtonView undoSelectionButtonView;

  @NonNull
  public final DotTextView undoSelectionTextView;

  @NonNull
  public final DotTextView undoTextView;

  @Bindable
  protected DrawViewModel mViewModel;

  /**
   * The parameters follow the same alphabetical order as the fields, and each is copied straight
   * into its field. Many share a type, such as the DotTextView labels and the ConstraintLayout
   * containers. A caller that puts two of them in the wrong order still compiles but wires the
   * wrong view, so keep the order when adding or removing a view.
   */
  protected ActivityDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adsView, DotRoundRectView animationFrameBackgroundView,
      RecyclerView animationFrameRecyclerView, ConstraintLayout animationFrameRecyclerViewContainer,
      AnimationPlayButton animationPlayView, View animationPlayViewButton,
      AnimationSettingButton animationSettingButton, Space animationToolsAnchorSpace,
      DotImageView backImageView, View backgroundColorView, View blockUserInteractionView,
      BorderButtonView borderButtonView, DotTextView borderTextView,
      BucketButtonView bucketButtonView, DotTextView bucketTextView,
      ActivityDrawCanvasMenuBinding canvasMenu, CanvasMenuButtonView canvasMenuButtonView,
      MaterialCardView canvasMenuContainerView, DotTextView canvasMenuTextView,
      CanvasView canvasView, ConstraintLayout canvasViewContainer, ColorMapView changeColorMapView,
      ConstraintLayout colorPencilContainer, ColorPencilView colorPencilView,
      ConstraintLayout container, CopyButtonView copyButtonView, DotTextView copyTextView,
      CutButtonView cutButtonView, DotTextView cutTextView,
      DiscardSelectionButtonView discardSelectionButtonView, DotTextView discardSelectionTextView,
      DotButton dotButton, DrawPreviewView drawPreviewView, DropperButtonView dropperButtonView,
      DotTextView dropperTextView, DotTextView editColorDorsaVanTextView,
      DotTextView editColorPresetTextView, DotTextView editColorValueTextView,
      ConstraintLayout editPaletteContainer, FrameLayout editPaletteFragmentContainer,
      EraserButtonView eraserButtonView, ActivityDrawEraserMenuBinding eraserMenu,
      MaterialCardView eraserMenuContainerView, DotTextView eraserSizeTextView,
      DotTextView eraserTextView, FlipHorizontalButtonView flipHorizontalButtonView,
      DotTextView flipHorizontalTextView, FlipVerticalButtonView flipVerticalButtonView,
      DotTextView flipVerticalTextView, FrameImageView frameImageView, InfoView infoView,
      ColorMapView layer1ColorMapView, ColorMapView layer2ColorMapView,
      ColorMapView layer3ColorMapView, LayerButtonView layerButtonView, DotTextView layerTextView,
      MagicWandButtonView magicWandButtonView, DotTextView magicWandTextView,
      MoveButtonView moveButtonView, DotTextView moveTextView, View palettePreventClickView,
      RecyclerView paletteRecyclerView, ConstraintLayout paletteRecyclerViewContainer,
      PasteButtonView pasteButtonView, DotTextView pasteTextView, PenButtonView penButtonView,
      ActivityDrawPenMenuBinding penMenu, MaterialCardView penMenuContainerView,
      DotTextView penSizeTextView, DotTextView penTextView, View popupPreventClickView,
      RectSelectButtonView rectSelectButtonView, DotTextView rectSelectTextView,
      RedoButtonView redoButtonView, DotTextView redoTextView, DotImageView selectionImageView,
      DotTextView settingTextView, SettingButtonView settingView, View settingViewButton,
      ActivityDrawShapesBinding shape, ShapeButtonView shapeButtonView,
      MaterialCardView shapeContainerView, DotTextView shapeTextView,
      Space toolsBottomAnchorSpace, Space toolsTopAnchorSpace, UndoButtonView undoButtonView,
      UndoButtonView undoSelectionButtonView, DotTextView undoSelectionTextView,
      DotTextView undoTextView) {
    // Must run first in a Java constructor. It hands the binding component, root view and local
    // field count to ViewDataBinding before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // From here each field takes the argument of the same name. There is no validation and no
    // copying, so the field refers to the very view instance that was passed in.
    this.adsView = adsView;
    this.animationFrameBackgroundView = animationFrameBackgroundView;
    this.animationFrameRecyclerView = animationFrameRecyclerView;
    this.animationFrameRecyclerViewContainer = animationFrameRecyclerViewContainer;
    this.animationPlayView = animationPlayView;
    this.animationPlayViewButton = animationPlayViewButton;
    this.animationSettingButton = animationSettingButton;
    this.animationToolsAnchorSpace = animationToolsAnchorSpace;
    this.backImageView = backImageView;
    this.backgroundColorView = backgroundColorView;
    this.blockUserInteractionView = blockUserInteractionView;
    this.borderButtonView = borderButtonView;
    this.borderTextView = borderTextView;
    this.bucketButtonView = bucketButtonView;
    this.bucketTextView = bucketTextView;
    this.canvasMenu = canvasMenu;
    this.canvasMenuButtonView = canvasMenuButtonView;
    this.canvasMenuContainerView = canvasMenuContainerView;
    this.canvasMenuTextView = canvasMenuTextView;
    this.canvasView = canvasView;
    this.canvasViewContainer = canvasViewContainer;
    this.changeColorMapView = changeColorMapView;
    this.colorPencilContainer = colorPencilContainer;
    this.colorPencilView = colorPencilView;
    this.container = container;
    this.copyButtonView = copyButtonView;
    this.copyTextView = copyTextView;
    this.cutButtonView = cutButtonView;
    this.cutTextView = cutTextView;
    this.discardSelectionButtonView = discardSelectionButtonView;
    this.discardSelectionTextView = discardSelectionTextView;
    this.dotButton = dotButton;
    this.drawPreviewView = drawPreviewView;
    this.dropperButtonView = dropperButtonView;
    this.dropperTextView = dropperTextView;
    this.editColorDorsaVanTextView = editColorDorsaVanTextView;
    this.editColorPresetTextView = editColorPresetTextView;
    this.editColorValueTextView = editColorValueTextView;
    this.editPaletteContainer = editPaletteContainer;
    this.editPaletteFragmentContainer = editPaletteFragmentContainer;
    this.eraserButtonView = eraserButtonView;
    this.eraserMenu = eraserMenu;
    this.eraserMenuContainerView = eraserMenuContainerView;
    this.eraserSizeTextView = eraserSizeTextView;
    this.eraserTextView = eraserTextView;
    this.flipHorizontalButtonView = flipHorizontalButtonView;
    this.flipHorizontalTextView = flipHorizontalTextView;
    this.flipVerticalButtonView = flipVerticalButtonView;
    this.flipVerticalTextView = flipVerticalTextView;
    this.frameImageView = frameImageView;
    this.infoView = infoView;
    this.layer1ColorMapView = layer1ColorMapView;
    this.layer2ColorMapView = layer2ColorMapView;
    this.layer3ColorMapView = layer3ColorMapView;
    this.layerButtonView = layerButtonView;
    this.layerTextView = layerTextView;
    this.magicWandButtonView = magicWandButtonView;
    this.magicWandTextView = magicWandTextView;
    this.moveButtonView = moveButtonView;
    this.moveTextView = moveTextView;
    this.palettePreventClickView = palettePreventClickView;
    this.paletteRecyclerView = paletteRecyclerView;
    this.paletteRecyclerViewContainer = paletteRecyclerViewContainer;
    this.pasteButtonView = pasteButtonView;
    this.pasteTextView = pasteTextView;
    this.penButtonView = penButtonView;
    this.penMenu = penMenu;
    this.penMenuContainerView = penMenuContainerView;
    this.penSizeTextView = penSizeTextView;
    this.penTextView = penTextView;
    this.popupPreventClickView = popupPreventClickView;
    this.rectSelectButtonView = rectSelectButtonView;
    this.rectSelectTextView = rectSelectTextView;
    this.redoButtonView = redoButtonView;
    this.redoTextView = redoTextView;
    this.selectionImageView = selectionImageView;
    this.settingTextView = settingTextView;
    this.settingView = settingView;
    this.settingViewButton = settingViewButton;
    this.shape = shape;
    this.shapeButtonView = shapeButtonView;
    this.shapeContainerView = shapeContainerView;
    this.shapeTextView = shapeTextView;
    this.toolsBottomAnchorSpace = toolsBottomAnchorSpace;
    this.toolsTopAnchorSpace = toolsTopAnchorSpace;
    this.undoButtonView = undoButtonView;
    this.undoSelectionButtonView = undoSelectionButtonView;
    this.undoSelectionTextView = undoSelectionTextView;
    this.undoTextView = undoTextView;
  }

  public abstract void setViewModel(@Nullable DrawViewModel viewModel);

  /**
   * Returns only what setViewModel last stored, or null if it was never called.
   */
  @Nullable
  public DrawViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() and forwards to the four-argument overload.
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.activity_draw is fixed here. inflateInternal inflates it and returns
    // the binding, so the returned object's fields refer to the views of that new tree.
    return ViewDataBinding.<ActivityDrawBinding>inflateInternal(inflater, R.layout.activity_draw, root, attachToRoot, component);
  }

  /**
   * For callers without a parent. It forwards with the default component to the two-argument
   * overload.
   */
  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the inflated tree has no parent until the
    // caller adds it, for example through Activity.setContentView on the returned root.
    return ViewDataBinding.<ActivityDrawBinding>inflateInternal(inflater, R.layout.activity_draw, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component.
   */
  public static ActivityDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_draw. ViewDataBinding.bind is given that layout
    // id together with the view.
    return (ActivityDrawBinding)bind(component, view, R.layout.activity_draw);
  }
}
