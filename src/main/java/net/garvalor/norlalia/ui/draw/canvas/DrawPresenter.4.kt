package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.min
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeParam
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

class DrawPresenter : ViewModel() {

    private lateinit var viewModel: DrawViewModel
    private val updateDrawService: UpdateDrawService
    private val analytics: NorlaliaAnalytics
    private val draw: Draw
    private val drawCompatible: DrawCompatible
    private var viewInput: DrawViewInput? = null
    private var canvasHistoryManager: CanvasHistoryManager? = null
    private val selectionBorderMaskDisposables: CompositeDisposable
    private val selectionHistoryStacker: SelectionHistoryStacker
    private var selectionContinuousPixels: Set<PointPixel> = emptySet()

    private var drawContinuing: Boolean = false
    private var moveOffsetPoint: Point? = null
    private var moveStartSelectionColorMapImage: Bitmap? = null
    private var moveStartSelectionBorderImage: Bitmap? = null

    fun onClickUndo() {
        when (draw.drawType) {
            DrawType.CANVAS -> canvasUndo()
            DrawType.ANIMATION -> animationUndo()
            else -> Unit
        }
        analytics.logEvent(LogEvent.DrawUndoClicked())
    }

    fun onClickRedo() {
        when (draw.drawType) {
            DrawType.CANVAS -> canvasRedo()
            DrawType.ANIMATION -> animationRedo()
            else -> Unit
        }
        analytics.logEvent(LogEvent.DrawRedoClicked())
    }

    private fun canvasUndo() {
        // All checks run before undo() is called, so an early return here leaves the history
        // position unchanged.
        val beforeCurrentColor = viewModel.currentColor.value ?: return
        val beforeColorPaletteColors = viewModel.colorPalette.value?.colors ?: return
        val beforeCurrentIndex = beforeColorPaletteColors.indexOf(beforeCurrentColor)
        if (beforeCurrentIndex < 0) return
        // Paste is turned off whenever history is stepped.
        viewModel.isEnabledPaste.value = false

        val canvasHistory = canvasHistoryManager?.undo() ?: return

        // Each restored color map is matched to a layer by index. Visibility and alpha lock stay
        // as they are now and are not taken from history.
        viewModel.layerColorMaps.value = viewModel.layerColorMaps.value
            ?.mapIndexed { index, layerColorMap ->
                LayerColorMap(
                    canvasHistory.colorMaps[index],
                    layerColorMap.isVisible,
                    layerColorMap.isAlphaLock
                )
            }
        viewModel.rectangle.value = canvasHistory.rectangle
        viewModel.colorPalette.value = canvasHistory.colorPalette
        // The palette index is taken before the history state replaces the palette and is clamped
        // to the restored size. For example, index 7 with a restored 5-color palette selects index
        // 4.
        viewModel.currentColor.value =
            canvasHistory.colorPalette.colors[min(canvasHistory.colorPalette.colors.size - 1, beforeCurrentIndex)]
        viewModel.backgroundColor.value = canvasHistory.backgroundColor
        canvasSaveData(
            canvasHistory.rectangle,
            canvasHistory.colorMaps,
            canvasHistory.colorPalette,
            canvasHistory.backgroundColor
        )
    }

    private fun canvasRedo() {
        val beforeCurrentColor = viewModel.currentColor.value ?: return
        val beforeColorPaletteColors = viewModel.colorPalette.value?.colors ?: return
        val beforeCurrentIndex = beforeColorPaletteColors.indexOf(beforeCurrentColor)
        if (beforeCurrentIndex < 0) return
        viewModel.isEnabledPaste.value = false

        val canvasHistory = canvasHistoryManager?.redo() ?: return

        viewModel.layerColorMaps.value = viewModel.layerColorMaps.value
            ?.mapIndexed { index, layerColorMap ->
                LayerColorMap(
                    canvasHistory.colorMaps[index],
                    layerColorMap.isVisible,
                    layerColorMap.isAlphaLock
                )
            }
        viewModel.rectangle.value = canvasHistory.rectangle
        viewModel.colorPalette.value = canvasHistory.colorPalette
        // Same clamp as in undo: the old index is limited to the last index of the restored
        // palette.
        viewModel.currentColor.value =
            canvasHistory.colorPalette.colors[min(canvasHistory.colorPalette.colors.size - 1, beforeCurrentIndex)]
        viewModel.backgroundColor.value = canvasHistory.backgroundColor
        canvasSaveData(
            canvasHistory.rectangle,
            canvasHistory.colorMaps,
            canvasHistory.colorPalette,
            canvasHistory.backgroundColor
        )
    }

    fun onClickResizeCanvas() {
        // Resizing is offered only for canvas drawings.
        if (draw.drawType != DrawType.CANVAS) return
        viewModel.isVisibleCanvasMenu.value = false
        viewInput?.showSelectDrawResizeDialog(
            SelectDrawSizeParam(
                DrawType.CANVAS,
                Source(ScreenName.DRAW)
            )
        )
    }

    fun onClickMoveCanvas() {
        val rectangle = viewModel.rectangle.value ?: return
        val canvas = viewModel.layerColorMaps.value ?: return
        val beforeDrawMode = viewModel.drawMode.value ?: return
        viewModel.isVisibleCanvasMenu.value = false
        // Every layer is cleared to an empty map of the same size. The pixels being moved now
        // exist only in the flattened selection built below.
        viewModel.layerColorMaps.value =
            canvas.map {
                LayerColorMap(
                    ColorMap.create(rectangle.width, rectangle.height),
                    it.isVisible,
                    it.isAlphaLock
                )
            }
        // The move starts at a zero offset from the original position.
        moveOffsetPoint = Point()

        // The previous mode is wrapped so it can be returned to when the move ends.
        viewModel.drawMode.value = DrawMode.CanvasMoving(beforeDrawMode)

        val selectionColorMapPixels = mutableSetOf<PointPixel>()
        for (ix in 0 until rectangle.width) {
            for (iy in 0 until rectangle.height) {
                // Color of the last layer that has a non-transparent pixel at this point
                val color = canvas.fold(Color.TRANSPARENT) { result, data ->
                    val color = data.colorMap.getColor(ix, iy)
                    if (color != Color.TRANSPARENT) {
                        color
                    } else {
                        result
                    }
                }
                if (color != Color.TRANSPARENT) {
                    selectionColorMapPixels.add(PointPixel(color, ix, iy))
                }
            }
        }
        moveStartSelectionColorMapImage =
            createSelectionPointPixelsBitmap(rectangle, selectionColorMapPixels)
        moveStartSelectionBorderImage =
            createSelectionBorderBitmap(rectangle, selectionColorMapPixels)

        setupSelectionMoving()
    }

    fun onClickMove() {
        // The same button starts a move, or commits it if one is already running.
        if (viewModel.drawMode.value?.isMoving == true) {
            decide()
        } else {
            startMove()
        }
    }

    fun onClickPreventView() {
        viewModel.isVisibleCanvasMenu.value = false
        viewModel.isVisiblePenSizeSetting.value = false
        viewModel.isVisibleEraserSizeSetting.value = false
        viewModel.isVisibleShapeSelectContainer.value = false
    }

    fun onClickShapeButton(currentShapeMode: ShapeMode) {
        val beforeDrawMode = viewModel.drawMode.value ?: return
        // If a shape mode is already active, the button only toggles the shape picker. Otherwise
        // it enters the chosen shape directly.
        if (beforeDrawMode.currentShape != null) {
            val currentIsVisible = viewModel.isVisibleShapeSelectContainer.value ?: return
            viewModel.isVisibleShapeSelectContainer.value = !currentIsVisible
        } else {
            when (currentShapeMode) {
                ShapeMode.LINE -> {
                    viewModel.drawMode.value = DrawMode.Line
                }
                ShapeMode.CIRCLE -> {
                    viewModel.drawMode.value = DrawMode.ShapeLeftTop(MovableShapeMode.CIRCLE)
                }
                ShapeMode.RECTANGLE -> {
                    viewModel.drawMode.value = DrawMode.ShapeLeftTop(MovableShapeMode.RECTANGLE)
                }
                else -> Unit
            }
        }
    }

    fun onClickUndoSelection() {
        // Selection undo is ignored while a stroke is still in progress.
        if (drawContinuing) return

        val rectangle = viewModel.rectangle.value ?: return
        val selectionHistory = selectionHistoryStacker.undo() ?: return

        val selectionMode = (viewModel.drawMode.value as? DrawMode.SelectionContinuous ?: return).selectionMode
        selectionContinuousPixels = selectionHistory.selectionContinuousPixels

        // An empty restored selection drops back to plain selection mode and stops the border mask
        // updates.
        if (selectionContinuousPixels.isEmpty()) {
            viewModel.drawMode.value = DrawMode.Selection(selectionMode)
            selectionBorderMaskDisposables.clear()
            viewModel.selectionImage.value = null
        } else {
            setupSelectionBitmap(rectangle, selectionContinuousPixels)
        }
    }

    fun onSelectBackgroundColor(backgroundColor: Int) {
        viewModel.backgroundColor.value = backgroundColor
        updateDrawService.update(drawCompatible.updateBackgroundColor(backgroundColor))

        // The history entry is pushed after the change, so it holds the new background color.
        canvasPushCurrentStateToHistory()
    }
}
