package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.View
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.service.GetUploadWorkInfoService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

class DrawPresenter(
    private val draw: Draw,
    private val drawCompatible: DrawCompatible,
    private val analytics: NorlaliaAnalytics,
    private val settingService: SettingService,
    private val applicationContext: Context,
    private val getUploadWorkInfoService: GetUploadWorkInfoService,
    private val updateDrawService: UpdateDrawService
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private var downStartPoint: Point? = null
    private var drawContinuing = false
    private var viewInput: DrawViewInput? = null
    private lateinit var viewModel: DrawViewModel

    // 前回の座標を記憶する変数
    private var drawContinuityPoints: List<Point>? = null

    // 選択履歴スタック + 選択ピクセル群
    private val selectionHistoryStacker = SelectionHistoryStacker()
    private var selectionContinuousPixels = emptySet<PointPixel>()
    private var downSelectionContinuousPixels = emptySet<PointPixel>()
    private var moveOffsetPoint: Point? = null

    fun onSelectResizeCanvasSize(newCanvasSize: Rectangle) {
        // Only a CanvasAndLayers can be resized. Otherwise nothing changes.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        val resizedDrawCompatible = canvasAndLayers.resizeCanvas(newCanvasSize.width, newCanvasSize.height)
        updateDrawService.update(resizedDrawCompatible)

        viewModel.rectangle.value = newCanvasSize
        viewModel.layerColorMaps.value = canvasAndLayers.createActiveColorMaps()
        // Runs after the new size is stored, followed by lock point recalculation.
        canvasPushCurrentStateToHistory()
        updateMeshLockPoints()
        canvasUpdateAlphaLockPoints()
    }

    fun onClickPost() {
        when (draw.drawType) {
            DrawType.CANVAS -> {
                // A CANVAS draw must be a CanvasAndLayers. The cast throws otherwise.
                val canvasDrawCompatible = drawCompatible as CanvasAndLayers
                val updatedDrawCompatible = canvasDrawCompatible.updateImageCache()

                // The refreshed image cache is saved before upload info is requested.
                updateDrawService.update(updatedDrawCompatible)
                getUploadWorkInfoService.execute(draw)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ workInfo -> viewInput?.showPostWork(workInfo) }, {
                        // Any failure shows only the generic error message.
                        viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
                    })
                    .addTo(disposables)
            }
            DrawType.ANIMATION -> {
                getUploadWorkInfoService.execute(draw)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ workInfo -> viewInput?.showPostWork(workInfo) }, {
                        viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
                    })
                    .addTo(disposables)
            }
            else -> Unit
        }

        // Logged for every draw type, including ones that post nothing.
        analytics.logEvent(LogEvent.DrawSettingsPostClicked())
    }

    fun onClickPaletteColor(color: Int) {
        viewModel.currentColor.value = color
    }

    fun onClickEditColorItem(itemView: View, color: Int) {
        val currentColor = viewModel.currentColor.value ?: return
        val enabledColor = viewModel.isEnabledColor.value ?: return

        decide()

        // A disabled color state is left by switching back to the pen with the saved pen mode.
        if (!enabledColor) {
            viewModel.drawMode.value = DrawMode.Pen(
                settingService.penMode
            )
        }

        // Tapping the already-selected color opens its menu, but only while the edit palette is
        // visible.
        if (color == currentColor) {
            if (viewModel.isVisibleEditPaletteView.value == true) {
                viewInput?.showPaletteMenu(itemView)
            }
        } else {
            viewModel.currentColor.value = color
        }
    }

    fun pushButtonDown(currentPoint: Point) {
        // Set before the early returns, so the stroke is marked as started even when view-model
        // values are missing.
        drawContinuing = true
        downStartPoint = Point(currentPoint.x, currentPoint.y)

        val drawMode = viewModel.drawMode.value ?: return
        val currentColor = viewModel.currentColor.value ?: return
        val rectangle = viewModel.rectangle.value ?: return
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        // Strokes edit a deep copy of the active layer's map, and the copy is published through
        // activeColorMap. The stored layer map is not changed here. If any value is missing, no
        // down is handled.
        val copiedColorMap = viewModel.layerColorMaps.value
            ?.getOrNull(activeLayerIndex)
            ?.colorMap
            ?.deepCopy()
            ?: return

        when (drawMode) {
            is DrawMode.Pen, is DrawMode.Eraser -> {
                val enabledPixelPerfect = viewModel.isEnabledPixelPerfect.value ?: false
                if (enabledPixelPerfect) {
                    // Pixel-perfect tracking starts with the down point as its only entry.
                    drawContinuityPoints = listOf(Point(currentPoint.x, currentPoint.y))
                }
                // The eraser has its own size and paints transparent. Both sizes default to 1.
                val penSize = if (drawMode.isEraser()) {
                    viewModel.eraserSize.value ?: 1
                } else {
                    viewModel.penSize.value ?: 1
                }
                val colorInt = if (drawMode.isEraser()) {
                    Color.TRANSPARENT
                } else {
                    currentColor
                }
                val drawPoints = getDrawPoints(setOf(Point(currentPoint.x, currentPoint.y)), penSize)
                // Mesh lock filters first, then alpha lock on what remains. Only pixels passing
                // both are painted.
                val meshLockDrawPoints = filterByMeshLockPoints(drawPoints)
                val alphaLockDrawPoints = canvasFilterByAlphaLockPoints(meshLockDrawPoints)

                for (point in alphaLockDrawPoints) {
                    copiedColorMap.setColor(point.x, point.y, colorInt)
                }
                viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, copiedColorMap)
            }
            is DrawMode.Line -> {
                // A line down paints just the start pixel in the current color. Pen size and mesh
                // lock are not applied.
                val alphaLockDrawPoints = canvasFilterByAlphaLockPoints(setOf(currentPoint))
                for (point in alphaLockDrawPoints) {
                    copiedColorMap.setColor(point.x, point.y, currentColor)
                }
                viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, copiedColorMap)
            }
            is DrawMode.Selection -> {
                // A new selection clears the history down to one empty entry, zeroes the move
                // offset and disables paste.
                selectionHistoryStacker.removeAll()
                selectionHistoryStacker.push(
                    SelectionHistory.create(emptySet())
                )
                moveOffsetPoint = Point()
                viewModel.isEnabledPaste.value = false
                downSelectionContinuousPixels = emptySet()
                val pixelPoints = when (drawMode.selectionMode) {
                    SelectionMode.RECT -> {
                        setOf(
                            PointPixel(copiedColorMap.getColor(currentPoint.x, currentPoint.y), currentPoint.x, currentPoint.y)
                        )
                    }
                    SelectionMode.MAGIC -> {
                        createMagicWandSelectionPointPixels(currentPoint)
                    }
                }.filter { pixel ->
                    pixel.color != Color.TRANSPARENT
                }.toSet()
                selectionContinuousPixels = pixelPoints

                if (selectionContinuousPixels.isNotEmpty()) {
                    setupSelectionBitmap(rectangle, selectionContinuousPixels)
                    // The next down then goes to SelectionContinuous and adds to this selection.
                    viewModel.drawMode.value = DrawMode.SelectionContinuous(drawMode.selectionMode)
                }
            }
            is DrawMode.SelectionContinuous -> {
                // Snapshot of the selection before this down adds to it, rebuilt as new PointPixel
                // objects.
                val backupSelectionContinuousPixels = selectionContinuousPixels.map {
                    PointPixel(it.color, it.x, it.y)
                }.toSet()
                downSelectionContinuousPixels = backupSelectionContinuousPixels

                val pixelPoints = when (drawMode.selectionMode) {
                    SelectionMode.RECT -> {
                        setOf(
                            PointPixel(copiedColorMap.getColor(currentPoint.x, currentPoint.y), currentPoint.x, currentPoint.y)
                        )
                    }
                    SelectionMode.MAGIC -> {
                        createMagicWandSelectionPointPixels(currentPoint)
                    }
                }.filter { pixel ->
                    pixel.color != Color.TRANSPARENT
                }.toSet()
                // The new pixels are unioned with the existing selection, so the selection only
                // grows.
                selectionContinuousPixels += pixelPoints
                setupSelectionBitmap(rectangle, selectionContinuousPixels)
            }
            is DrawMode.ShapeLeftTop -> {
                // The first down marks one corner with the current color. Switching to
                // ShapeRightBottom makes the next down take the opposite corner.
                val shapeModeGetting = viewModel.drawMode.value?.getCurrentMovableShapeMode() ?: return
                selectionContinuousPixels = setOf(
                    PointPixel(color = currentColor, x = currentPoint.x, y = currentPoint.y)
                )
                setupSelectionBitmap(rectangle, selectionContinuousPixels)
                viewModel.drawMode.value = DrawMode.ShapeRightBottom(shapeModeGetting)
            }
            else -> Unit
        }

    }

}
