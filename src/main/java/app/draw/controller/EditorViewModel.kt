/*
 * Declares the editor's UI events as abstract handlers on an Android ViewModel. Screens can pass
 * clicks, slider moves, canvas touches and lifecycle signals to one object without depending on
 * how they are handled. Every handler returns Unit, so any result has to come back through state
 * that the subclass keeps. Positions and indexes are plain Ints, and their meaning is fixed only
 * by each handler's name and parameters. Several edits come as paired handlers whose signatures
 * differ, such as the Changing and Changed slider callbacks.
 */
package app.draw.controller

import android.content.ActivityNotFoundException
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import app.canvas.BrushShape
import app.canvas.Divisions
import app.canvas.PenPattern
import app.canvas.StepCount
import app.color.ColorValue
import app.color.HsbColor
import app.color.MovementPoint
import app.color.Point2
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DrawEditColorType
import net.garvalor.norlalia.common.model.application.DrawEditColorValueType
import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationNumberView

/**
 * No handler has a body, so a concrete subclass must implement every one of them. Extending
 * ViewModel lets the instance outlive configuration changes of the screen that holds it.
 */
abstract class EditorViewModel : ViewModel() {

    /**
     * Handlers that target one layer take its Int position. onLayerOpacityChanged and
     * onLayerBlendModeSelected take no position, so they act on whatever layer the implementation
     * holds as current.
     */
    abstract fun onLayerSelected(position: Int)
    abstract fun onUndoClicked()
    abstract fun onRedoClicked()
    abstract fun onPenToolClicked()
    abstract fun onLayerLongClicked(position: Int)
    /**
     * onHsbColorChanged and onHsbColorChangeFinished both receive a full HsbColor, so only the
     * handler that is called tells a live edit apart from a finished one.
     */
    abstract fun onHsbColorChanged(color: HsbColor)
    abstract fun onPaletteColorSelected(index: Int)
    abstract fun onEraserToolClicked()
    abstract fun onLayerVisibilityClicked(position: Int)
    abstract fun onHsbColorChangeFinished(color: HsbColor)
    abstract fun onPaletteColorLongClicked(index: Int)
    abstract fun onBucketToolClicked()
    /**
     * numberView is nullable, so an implementation must accept a frame click that arrives without
     * its AnimationNumberView.
     */
    abstract fun onFrameNumberClicked(index: Int, numberView: AnimationNumberView?)
    abstract fun onEyedropperToolClicked()
    abstract fun onColorTypeSelected(type: DrawEditColorType)
    abstract fun onMoveToolClicked()
    abstract fun onLayerLockClicked(position: Int)
    abstract fun onRecentColorSelected(index: Int)
    abstract fun onColorValueTypeSelected(type: DrawEditColorValueType)
    abstract fun onPenShapeSelected(shape: BrushShape)
    abstract fun onLayerDeleteClicked(position: Int)
    abstract fun onRecentColorLongClicked(index: Int)
    abstract fun onSelectToolClicked()
    abstract fun onLineToolClicked()
    abstract fun onLayerDuplicateClicked(position: Int)
    abstract fun onRectangleToolClicked()
    abstract fun onEllipseToolClicked()
    abstract fun onZoomInClicked()
    /**
     * Carries the new checked state explicitly, unlike the click handlers nearby that take only a
     * position.
     */
    abstract fun onLayerChecked(position: Int, checked: Boolean)
    abstract fun onHueChanged(color: HsbColor)
    abstract fun onZoomOutClicked()
    abstract fun onGridClicked()
    abstract fun onGridVisibilityChanged(visible: Boolean)
    abstract fun onSaturationBrightnessChanged(color: HsbColor)
    abstract fun onEraserShapeSelected(shape: BrushShape)
    abstract fun onLayersClicked()
    abstract fun onOnionSkinChanged(enabled: Boolean)
    abstract fun onAddLayerClicked()
    abstract fun onPenPatternSelected(pattern: PenPattern)
    abstract fun onFrameSelected(position: Int)
    abstract fun onMergeLayerClicked()
    abstract fun onFrameLongClicked(position: Int)
    abstract fun onPaletteClicked()
    abstract fun onAddPaletteColorClicked()
    abstract fun onLayerOpacityChanged(opacity: Int)
    abstract fun onFrameDeleteClicked(position: Int)
    abstract fun onPaletteSettingsClicked()
    /**
     * from and to are list positions. onFrameMoved and onPaletteColorMoved use the same pair shape
     * for their own lists.
     */
    abstract fun onLayerMoved(from: Int, to: Int)
    abstract fun onColorPickerClicked()
    abstract fun onFrameDuplicateClicked(position: Int)
    abstract fun onSwapColorsClicked()
    abstract fun onSaveClicked()
    abstract fun onExportClicked()
    abstract fun onMoveDirectionClicked(point: MovementPoint)
    abstract fun onGridDivisionsSelected(divisions: Divisions)
    abstract fun onShareClicked()
    abstract fun onFrameMoved(from: Int, to: Int)
    abstract fun onToolSelected(index: Int)
    /**
     * Pen and eraser sizes are bare Ints, so any range limit has to be enforced by the
     * implementation, because the signature does not restrict them.
     */
    abstract fun onPenSizeSelected(size: Int)
    abstract fun onBackClicked()
    abstract fun onRedValueChanged(value: Float)
    /**
     * Gets raw text, so parsing the hex and rejecting malformed input is left to the
     * implementation.
     */
    abstract fun onHexColorInput(text: String)
    abstract fun onStepCountSelected(stepCount: StepCount)
    abstract fun onEraserSizeSelected(size: Int)
    /**
     * The Changing variants for red, green, blue, alpha, hue, saturation and brightness each take
     * the slider value together with a color Int. Each matching Changed variant takes only the
     * Float value.
     */
    abstract fun onRedValueChanging(value: Float, color: Int)
    abstract fun onMirrorHorizontalChanged(enabled: Boolean)
    abstract fun onMirrorVerticalChanged(enabled: Boolean)
    /**
     * The bucket, shape type, layer blend, mirror and selection modes are passed as bare Ints,
     * unlike brush shapes and pen patterns, which have their own types.
     */
    abstract fun onBucketModeSelected(mode: Int)
    abstract fun onGreenValueChanged(value: Float)
    abstract fun onPixelPerfectChanged(enabled: Boolean)
    abstract fun onSettingsClicked()
    abstract fun onShapeTypeSelected(type: Int)
    abstract fun onGreenValueChanging(value: Float, color: Int)
    abstract fun onFillShapeChanged(enabled: Boolean)
    abstract fun onGridColorSelected(color: Int)
    /**
     * onCanvasSizeSelected and onTrimSizeSelected take a DPDrawSize. onCanvasSizeInput takes width
     * and height as separate Ints, and onCanvasWidthChanged and onCanvasHeightChanged change one
     * side at a time.
     */
    abstract fun onCanvasSizeSelected(size: DPDrawSize)
    abstract fun onRotateLeftClicked()
    abstract fun onStabilizerChanged(enabled: Boolean)
    abstract fun onGridIntervalSelected(interval: Int)
    abstract fun onBackgroundColorSelected(color: Int)
    abstract fun onRotateRightClicked()
    abstract fun onMultiTouchChanged(enabled: Boolean)
    /**
     * Speed, frame duration and onion skin count are untyped Ints, so their units are agreed only
     * between callers and the implementation.
     */
    abstract fun onAnimationSpeedSelected(speed: Int)
    abstract fun onFrameDurationChanged(duration: Int)
    abstract fun onFlipHorizontalClicked()
    abstract fun onTransparentBackgroundChanged(enabled: Boolean)
    abstract fun onFlipVerticalClicked()
    abstract fun onTrimSizeSelected(size: DPDrawSize)
    abstract fun onLoopAnimationChanged(enabled: Boolean)
    abstract fun onShowPaletteChanged(enabled: Boolean)
    abstract fun onCopyClicked()
    abstract fun onMenuItemSelected(itemId: Int)
    abstract fun onPasteClicked()
    abstract fun onShowGuideChanged(enabled: Boolean)
    /**
     * Menu handlers like this one receive the anchor View along with the position, so the
     * implementation has a View to attach a popup to. onFrameMenuClicked, onPaletteMenuClicked and
     * onToolMenuClicked follow the same shape.
     */
    abstract fun onLayerMenuClicked(position: Int, anchor: View)
    /**
     * Receives the ActivityNotFoundException itself, so the implementation can react to a failed
     * intent launch.
     */
    abstract fun onActivityNotFound(exception: ActivityNotFoundException)
    abstract fun onCutClicked()
    abstract fun onAutoSaveChanged(enabled: Boolean)
    abstract fun onClearSelectionClicked()
    abstract fun onSelectAllClicked()
    abstract fun onInvertSelectionClicked()
    abstract fun onHapticFeedbackChanged(enabled: Boolean)
    abstract fun onShapeBrushSelected(shape: BrushShape)
    abstract fun onPlayAnimationClicked()
    abstract fun onLayerBlendModeSelected(mode: Int)
    abstract fun onColorHistoryVisibilityChanged(visible: Boolean)
    abstract fun onEraserPatternSelected(pattern: PenPattern)
    abstract fun onStopAnimationClicked()
    abstract fun onBlueValueChanging(value: Float, color: Int)
    abstract fun onCanvasWidthChanged(width: Int)
    abstract fun onAddFrameClicked()
    abstract fun onFrameSettingsClicked()
    abstract fun onTimelineClicked()
    abstract fun onBlueValueChanged(value: Float)
    abstract fun onCanvasHeightChanged(height: Int)
    abstract fun onMenuClicked()
    abstract fun onCloseMenuClicked()
    abstract fun onColorValueSelected(colorValue: ColorValue)
    abstract fun onAlphaValueChanged(value: Float)
    abstract fun onOnionSkinCountChanged(count: Int)
    abstract fun onPaletteSelected(index: Int)
    abstract fun onToolSettingsClicked()
    /**
     * Takes two corner points, while onSelectionAreaChanged takes an android Rect. A selection can
     * therefore reach the implementation in either form.
     */
    abstract fun onSelectionChanged(start: Point2, end: Point2)
    abstract fun onAlphaValueChanging(value: Float, color: Int)
    abstract fun onTabSelected(position: Int)
    abstract fun onColorHistorySelected(index: Int)
    abstract fun onPenSettingsClicked()
    /**
     * Canvas touches arrive in three forms. onCanvasTouchDown, Move and Up carry a Point2,
     * onCanvasTouchStarted and Ended carry nothing, and onCanvasTapped and onCanvasLongPressed
     * carry Int x and y.
     */
    abstract fun onCanvasTouchDown(point: Point2)
    /**
     * Takes both a layer index and a frame index, unlike onLayerNameChanged, which identifies the
     * layer by position alone.
     */
    abstract fun onLayerRenamed(layerIndex: Int, frameIndex: Int, name: String)
    abstract fun onRotationSelected(degree: Int)
    abstract fun onMirrorModeSelected(mode: Int)
    abstract fun onEraserSettingsClicked()
    abstract fun onCanvasTouchMove(point: Point2)
    abstract fun onHueValueChanging(value: Float, color: Int)
    abstract fun onFrameMenuClicked(position: Int, anchor: View)
    abstract fun onBucketSettingsClicked()
    abstract fun onConfirmMoveClicked()
    abstract fun onCancelMoveClicked()
    abstract fun onHueValueChanged(value: Float)
    abstract fun onSelectionModeSelected(mode: Int)
    abstract fun onConfirmPasteClicked()
    abstract fun onCancelPasteClicked()
    abstract fun onReferenceClicked()
    abstract fun onHideReferenceClicked()
    abstract fun onBrushSpacingChanged(spacing: Int)
    /**
     * The canvas area arrives as a Rect, while onCanvasOffsetChanged delivers the offset as
     * separate Int x and y, so the two updates come through different handlers.
     */
    abstract fun onCanvasAreaChanged(rect: Rect)
    abstract fun onDitherPatternSelected(index: Int)
    abstract fun onImportImageClicked()
    /**
     * Receives the resized View together with its new width and height.
     */
    abstract fun onCanvasViewSizeChanged(view: View, width: Int, height: Int)
    abstract fun onTraceClicked()
    abstract fun onPostClicked()
    abstract fun onDrawInfoClicked()
    abstract fun onClearCanvasClicked()
    abstract fun onCanvasSizeInput(width: Int, height: Int)
    abstract fun onFillSelectionClicked()
    abstract fun onOutlineClicked()
    abstract fun onFullScreenClicked()
    abstract fun onExitFullScreenClicked()
    abstract fun onCanvasOffsetChanged(x: Int, y: Int)
    abstract fun onPaletteColorMoved(from: Int, to: Int)
    abstract fun onHelpClicked()
    abstract fun onTutorialShown()
    abstract fun onCanvasTapped(x: Int, y: Int)
    /**
     * Receives the Uri of the chosen image, and opening or decoding it is left to the
     * implementation.
     */
    abstract fun onImageSelected(uri: Uri)
    abstract fun onTutorialDismissed()
    abstract fun onCanvasTouchStarted()
    abstract fun onCanvasLongPressed(x: Int, y: Int)
    abstract fun onPaletteColorDeleteClicked(index: Int)
    abstract fun onCanvasTouchEnded()
    /**
     * onScreenResumed and onScreenPaused take no arguments, so lifecycle handling can use only
     * state the subclass already holds.
     */
    abstract fun onScreenResumed()
    abstract fun onSaturationValueChanged(value: Float)
    abstract fun onPaletteColorEditClicked(index: Int)
    abstract fun onScreenPaused()
    abstract fun onBackPressed()
    abstract fun onSaturationValueChanging(value: Float, color: Int)
    abstract fun onFrameCountChanged(count: Int)
    abstract fun onMirrorClicked()
    abstract fun onLayerSettingsClicked()
    abstract fun onPaletteRenamed(index: Int, name: String)
    abstract fun onLayerMergeDownClicked(position: Int)
    abstract fun onDeleteLayerClicked()
    abstract fun onDuplicateLayerClicked()
    abstract fun onLayerNameChanged(position: Int, name: String)
    abstract fun onColorHistoryClicked()
    abstract fun onDeleteFrameClicked()
    abstract fun onDuplicateFrameClicked()
    abstract fun onFrameNameChanged(position: Int, name: String)
    abstract fun onSaveAsClicked()
    abstract fun onUploadClicked()
    abstract fun onCanvasTouchUp(point: Point2)
    /**
     * Like onHexColorInput, this gets raw text, but it is tied to one palette entry by index.
     */
    abstract fun onPaletteColorCodeInput(index: Int, code: String)
    abstract fun onCanvasSizeClicked()
    abstract fun onRetryClicked()
    abstract fun onDiscardClicked()
    abstract fun onPaletteMenuClicked(position: Int, anchor: View)
    abstract fun onKeepEditingClicked()
    abstract fun onPreviewClicked()
    abstract fun onClosePreviewClicked()
    abstract fun onToolMenuClicked(position: Int, anchor: View)
    abstract fun onGifExportClicked()
    abstract fun onPngExportClicked()
    abstract fun onShareImageClicked()
    abstract fun onShareGifClicked()
    abstract fun onCopyColorClicked()
    abstract fun onPasteColorClicked()
    abstract fun onResetZoomClicked()
    abstract fun onBrightnessValueChanged(value: Float)
    abstract fun onFitToScreenClicked()
    abstract fun onDotSizeClicked()
    abstract fun onBackgroundClicked()
    abstract fun onBrightnessValueChanging(value: Float, color: Int)
    /**
     * onColorSelected and onColorConfirmed both take an HsbColor, so only the handler that is
     * called distinguishes picking a color from confirming it.
     */
    abstract fun onColorSelected(color: HsbColor)
    abstract fun onTitleChanged(title: String)
    abstract fun onPaletteEditClicked()
    /**
     * Alpha arrives here as an Int, while onAlphaValueChanged and onAlphaValueChanging deliver it
     * as a Float.
     */
    abstract fun onAlphaSelected(alpha: Int)
    abstract fun onColorConfirmed(color: HsbColor)
    abstract fun onSelectionAreaChanged(rect: Rect)
    abstract fun onDismissDialogClicked()

}
