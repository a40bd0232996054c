package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.animation.AnimationHistory
import net.garvalor.norlalia.ui.draw.animation.AnimationHistoryManager
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

class DrawPresenter(
    private val draw: Draw,
    private val drawCompatible: DrawCompatible,
    private val analytics: NorlaliaAnalytics,
    private val settingService: SettingService,
    private val updateDrawService: UpdateDrawService,
    private val selectionBorderMaskDisposables: CompositeDisposable
) : ViewModel() {

    private lateinit var viewModel: DrawViewModel

    private var animationHistoryManager: AnimationHistoryManager? = null

    private var viewInput: DrawViewInput? = null

    // paste用の選択範囲情報
    private var selectionContinuousPixels: Set<PointPixel> = emptySet()
    private var copiedSelectionContinuousPixels: Set<PointPixel> = emptySet()

    private lateinit var moveOffsetPoint: Point
    private lateinit var moveStartSelectionColorMapImage: Bitmap
    private lateinit var moveStartSelectionBorderImage: Bitmap

    fun onMoveColorPalette(fromPosition: Int, toPosition: Int) {
        val colorPalette = viewModel.colorPalette.value ?: return
        val colors = colorPalette.deepCopy().colors.toMutableList().apply {
            // removeAt runs first, so toPosition indexes the list after removal: [A,B,C] moved
            // from 0 to 2 gives [B,C] and then [B,C,A].
            add(toPosition, removeAt(fromPosition))
        }
        val newColorPalette = ColorPalette.create(colors.toIntArray())
        viewModel.colorPalette.value = newColorPalette
        canvasPushCurrentStateToHistory()
        updateDrawService.update(drawCompatible.updateColorPalette(newColorPalette))
    }

    fun onMoveLayer(fromLayerPosition: Int, toLayerPosition: Int) {
        (drawCompatible as? CanvasAndLayers)?.let { canvasAndLayers ->
            updateDrawService.update(canvasAndLayers.moveLayer(fromLayerPosition, toLayerPosition))
            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
            canvasPushCurrentStateToHistory()
        }
    }

    /**
     * ガイドのタイプを変更する
     */
    fun onClickGuideType() {
        // Each tap cycles ALL, TWO, THREE and back to ALL; nothing changes while the mode is
        // unset.
        val newGuideMode = when (viewModel.guideMode.value ?: return) {
            GuideMode.ALL -> GuideMode.TWO
            GuideMode.TWO -> GuideMode.THREE
            GuideMode.THREE -> GuideMode.ALL
        }
        viewModel.guideMode.value = newGuideMode
        // The new mode is also stored in settings, so it is used again next time.
        settingService.guideMode = newGuideMode
        analytics.logEvent(LogEvent.DrawGridClicked(newGuideMode))
    }

    /**
     * ガイドの色を変更する
     */
    fun onClickGuideColor() {
        val currentGuideColor = viewModel.guideColor.value ?: return
        val newGuideColor =
            if (currentGuideColor == Color.BLACK) Color.WHITE else Color.BLACK
        viewModel.guideColor.value = newGuideColor
        settingService.guideColor = newGuideColor
    }

    /**
     * レイヤーボタンをタップ時にレイヤーまたはタイムラインの表示を要求する
     */
    fun onClickLayer() {
        when (draw.drawType) {
            DrawType.CANVAS -> viewInput?.showLayers()
            DrawType.ANIMATION -> viewInput?.showTimeline()
            else -> {
            }
        }
    }

    fun onClickDiscardSelection() {
        val selectionMode = viewModel.drawMode.value?.currentSelectionMode ?: return

        viewModel.drawMode.value = DrawMode.Selection(selectionMode)
        // Pending border-mask work is cancelled before the selection image is cleared.
        selectionBorderMaskDisposables.clear()
        viewModel.selectionImage.value = null
    }

    fun onClickCreateBorder() {
        val selectionMode = viewModel.drawMode.value?.currentSelectionMode ?: return
        val currentColor = viewModel.currentColor.value ?: return
        val rectangle = viewModel.rectangle.value ?: return
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val colorMap =
            viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                ?: return

        viewModel.drawMode.value = DrawMode.Selection(selectionMode)

        selectionBorderMaskDisposables.clear()
        viewModel.selectionImage.value = null

        // 選択範囲の各点の上下左右に隣接する点を集める
        val selectionPoints = selectionContinuousPixels.map { Point(it.x, it.y) }.toSet()

        // Only the four side neighbours are added. At the canvas edge, clamping maps a neighbour
        // back onto the selected point itself, and the minus below drops it. For a single pixel at
        // (0,0) on a 16x16 canvas this gives (1,0) and (0,1).
        val newSelectionPoints = mutableSetOf<Point>().apply {
            selectionPoints.forEach { selectedPoint ->
                this.add(Point(maxOf(selectedPoint.x - 1, 0), selectedPoint.y))
                this.add(Point(selectedPoint.x, maxOf(selectedPoint.y - 1, 0)))
                this.add(Point(selectedPoint.x, minOf(selectedPoint.y + 1, rectangle.height - 1)))
                this.add(Point(minOf(selectedPoint.x + 1, rectangle.width - 1), selectedPoint.y))
            }
        }

        // 選択範囲自体を除いた外周部分だけ色を塗る
        newSelectionPoints.minus(selectionPoints).forEach { point ->
            colorMap.setColor(point.x, point.y, currentColor)
        }

        updateDrawService.update(drawCompatible.updateActiveColorMap(colorMap))
        animationUpdateCurrentCellImage()

        val newLayerColorMaps = drawCompatible.createActiveColorMaps()
        viewModel.layerColorMaps.value = newLayerColorMaps

        canvasPushCurrentStateToHistory()
    }

    fun onClickCut() {
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val colorMap =
            viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                ?: return

        val selectionMode =
            (viewModel.drawMode.value as? DrawMode.SelectionContinuous)?.selectionMode ?: return

        // The animation history entry is pushed before the pixels are made transparent.
        animationPushCurrentColorMapToHistory()

        selectionBorderMaskDisposables.clear()
        viewModel.drawMode.value = DrawMode.Selection(selectionMode)

        selectionContinuousPixels.forEach { colorMap.setColor(it.x, it.y, Color.TRANSPARENT) }
        // 選択領域はカットしたので、コピーにする
        copiedSelectionContinuousPixels = selectionContinuousPixels

        updateDrawService.update(drawCompatible.updateActiveColorMap(colorMap))
        animationUpdateCurrentCellImage()

        val newLayerColorMaps = drawCompatible.createActiveColorMaps()
        viewModel.layerColorMaps.value = newLayerColorMaps
        viewModel.selectionImage.value = null
        viewModel.activeColorMap.value = null
        viewModel.isEnabledPaste.value = true
        canvasPushCurrentStateToHistory()
    }

    fun onClickCopy() {
        // Each element is copied, so the clipboard keeps its own copy of the selection.
        copiedSelectionContinuousPixels = selectionContinuousPixels.map { it.copy() }.toMutableSet()
        viewModel.isEnabledPaste.value = true
    }

    fun onClickPaste() {
        // decide() runs before drawMode is read, so the mode checked below is the one it leaves.
        decide()
        val selectionMode =
            (viewModel.drawMode.value as? DrawMode.Selection)?.selectionMode
                ?: (viewModel.drawMode.value as? DrawMode.SelectionContinuous)?.selectionMode
                ?: return
        val rectangle = viewModel.rectangle.value ?: return
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val colorMap =
            viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                ?: return

        viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, colorMap)
        viewModel.drawMode.value = DrawMode.SelectionMoving(selectionMode)
        // A paste starts with a zero offset, at the spot where the copy was taken.
        moveOffsetPoint = Point()

        selectionBorderMaskDisposables.clear()

        // コピーしたままの状態で変更されないように、コピーしたSetを保持する
        selectionContinuousPixels =
            copiedSelectionContinuousPixels.map { it.copy() }.toMutableSet()
        // The lateinit move-start images must be set before setupSelectionMoving runs.
        moveStartSelectionColorMapImage =
            createSelectionPointPixelsBitmap(rectangle, copiedSelectionContinuousPixels)
        moveStartSelectionBorderImage =
            createSelectionBorderBitmap(rectangle, copiedSelectionContinuousPixels)

        setupSelectionMoving()
    }

    fun onPenSizeProgressChanged(progress: Int) {
        settingService.penSize = progress
        viewModel.penSize.value = progress
    }

    fun onEraserSizeProgressChanged(progress: Int) {
        settingService.eraserSize = progress
        viewModel.eraserSize.value = progress
    }

    /**
     * 255,255,255から順に灰色を探し、カラーパレットに存在しない色を追加する
     * カラーパレットの最後に追加する
     */
    fun onClickAddColor() {
        val currentColorPalette = viewModel.colorPalette.value ?: return
        val backgroundColor = viewModel.backgroundColor.value ?: return

        // Grays are tried from white downwards. If the palette already holds white and 254 gray,
        // 253 gray is added.
        var num = 255
        while (true) {
            Color.argb(255, num, num, num).also { targetColor ->
                if (!currentColorPalette.colors.contains(targetColor)) {
                    // The undo entry records the index where the color will be appended, which is
                    // the current size, so undoing deletes it. It is pushed only in animation
                    // mode, where animationHistoryManager is set.
                    animationHistoryManager?.pushUndo(
                        AnimationHistory.DeleteColor(
                            targetColor,
                            currentColorPalette.colors.size,
                            emptyList(),
                            backgroundColor
                        )
                    )
                    val newColorPalette = ColorPalette.create(
                        currentColorPalette
                            .colors
                            .toMutableList()
                            .apply { add(targetColor) }
                            .toIntArray()
                    )
                    viewModel.colorPalette.value = newColorPalette
                    updateDrawService.update(drawCompatible.updateColorPalette(newColorPalette))
                    canvasPushCurrentStateToHistory()
                    // Only one color is added per tap.
                    return
                }
            }
            num--
        }
    }
}
