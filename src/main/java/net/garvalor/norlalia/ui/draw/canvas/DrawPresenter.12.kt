package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.database.TimeLapseV2RecordDao
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.model.TimeLapseV2Record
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
    private val timeLapseRecordDao: TimeLapseV2RecordDao,
    private val updateDrawService: UpdateDrawService,
    private val selectionBorderMaskDisposables: CompositeDisposable,
    private val selectionMaskStrokePaint: Paint,
) : ViewModel() {

    private lateinit var viewModel: DrawViewModel
    private var meshLockPoints: Set<Point>? = null
    private var canvasHistoryManager: CanvasHistoryManager? = null

    fun discardTimeLapseCanceled() {
        viewModel.isEnabledTimeLapse.value = true
    }

    fun overrideTimeLapseSelected() {
        if (draw.drawType != DrawType.CANVAS) return
        analytics.logEvent(LogEvent.OverrideTimeLapse(draw.id))
        // Old records are removed before the new first record is written, so only this canvas's
        // frames remain.
        timeLapseRecordDao.deleteAll()
        startTimeLapse()
    }

    fun overrideTimeLapseCanceled() {
        viewModel.isEnabledTimeLapse.value = false
    }

    fun onCursorProgressChanged(progress: Int) {
        settingService.setCursorSpeed(progress)
        viewModel.cursorSpeedProgress.value = progress
    }

    fun onClickGuideVisibility() {
        val isVisibleGuide = viewModel.isVisibleGuide.value ?: return
        viewModel.isVisibleGuide.value = !isVisibleGuide
    }

    fun onClickEraser() {
        val drawMode = viewModel.drawMode.value ?: return
        // Tapping the eraser while already erasing opens its size setting instead of switching
        // modes.
        if (drawMode.isEraser()) {
            viewModel.isVisibleEraserSizeSetting.value = true
        } else {
            decide()
            // An Eraser never wraps a Dropper: the Dropper's inner mode is unwrapped, so leaving
            // the eraser returns to the real drawing tool.
            viewModel.drawMode.value = DrawMode.Eraser(if (drawMode is DrawMode.Dropper) drawMode.drawMode else drawMode)
            meshLockPoints = setOf()
        }
    }

    fun onClickDropper() {
        val drawMode = viewModel.drawMode.value ?: return
        if (drawMode.isDropper()) {
            return
        } else {
            decide()
            // Same unwrapping as the eraser, so a Dropper never wraps an Eraser.
            viewModel.drawMode.value = DrawMode.Dropper(if (drawMode is DrawMode.Eraser) drawMode.drawMode else drawMode)
        }
    }

    fun onClickLayerThumbnail(layerPosition: Int) {
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        updateDrawService.update(canvasAndLayers.updateActiveLayerIndex(layerPosition))
        viewModel.activeLayerIndex.value = layerPosition
        // Alpha-lock points depend on the active layer, so they are recomputed after switching.
        canvasUpdateAlphaLockPoints()
    }

    fun onClickLayerVisibility(layerPosition: Int) {
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        updateDrawService.update(canvasAndLayers.updateVisible(layerPosition, !canvasAndLayers.retrieveVisible(layerPosition)))
        viewModel.layerColorMaps.value = canvasAndLayers.createActiveColorMaps()
    }

    fun onClickClearLayer(layerPosition: Int) {
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        // The new map has the canvas size and no drawn pixels, which clears the layer.
        val layerAwareColorMap: ColorMap = ColorMap.create(canvasAndLayers.canvas.width, canvasAndLayers.canvas.height)
        updateDrawService.update(canvasAndLayers.updateColorMap(0, layerPosition, layerAwareColorMap))
        viewModel.layerColorMaps.value = canvasAndLayers.createActiveColorMaps()
        canvasPushCurrentStateToHistory()
    }

    fun onClickMergeBottomLayer(layerPosition: Int) {
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        updateDrawService.update(canvasAndLayers.mergeBottomLayer(layerPosition))
        val layerColorMaps = canvasAndLayers.createActiveColorMaps()
        viewModel.layerColorMaps.value = layerColorMaps
        canvasPushCurrentStateToHistory()
    }

    fun onClickAlphaLockLayer(layerPosition: Int) {
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        val targetLayer = canvasAndLayers.getTargetLayer(layerPosition)
        updateDrawService.update(canvasAndLayers.updateAlphaLock(layerPosition, !targetLayer.isAlphaLock()))
        viewModel.layerColorMaps.value = canvasAndLayers.createActiveColorMaps()
        canvasUpdateAlphaLockPoints()
    }

    private fun decide() {
        val drawMode = viewModel.drawMode.value ?: return
        // Finishes whatever the current mode holds (a move, a selection, a shape) before another
        // tool replaces it.
        if (drawMode is DrawMode.SelectionMoving || drawMode is DrawMode.ShapeMoving) {
            decideSelectionMove()
        } else if (drawMode is DrawMode.CanvasMoving) {
            decideCanvasMove()
        } else if (drawMode is DrawMode.SelectionContinuous) {
            // dispose後に選択範囲のビットマップは表示されなくなる。
            selectionBorderMaskDisposables.clear()
            viewModel.activeColorMap.value = null
            viewModel.selectionImage.value = null
            viewModel.drawMode.value = DrawMode.Selection(drawMode.selectionMode)
        } else if (drawMode is DrawMode.ShapeRightBottom) {
            // Clearing the disposables first stops the ticking stream, which would otherwise set
            // selectionImage again after it is nulled here.
            selectionBorderMaskDisposables.clear()
            viewModel.activeColorMap.value = null
            viewModel.selectionImage.value = null
            viewModel.drawMode.value = DrawMode.ShapeLeftTop(drawMode.movableShapeMode)
        }
    }

    private fun startTimeLapse() {
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        val rectangle = viewModel.rectangle.value ?: return
        viewModel.isEnabledTimeLapse.value = true
        settingService.setTimeLapseV2RecordedCanvasId(draw.id)
        // The current image becomes the first time-lapse record.
        timeLapseRecordDao.insertAll(
            TimeLapseV2Record(
                canvasId = draw.id,
                imageByteArray = canvasAndLayers.createImageByteArray(),
                width = rectangle.width,
                height = rectangle.height,
                createdAt = Calendar.getInstance().time
            )
        )
    }

    private fun canvasPushCurrentStateToHistory() {
        if (draw.drawType != DrawType.CANVAS) return
        val rectangle = viewModel.rectangle.value ?: return
        val layerColorMaps = viewModel.layerColorMaps.value ?: return
        val colorPalette = viewModel.colorPalette.value ?: return
        val backgroundColor = viewModel.backgroundColor.value ?: return
        // If any value above is still null, or there is no history manager, nothing is pushed.
        canvasHistoryManager?.push(
            History.create(rectangle, layerColorMaps.map { it.colorMap }, colorPalette, backgroundColor),
        )
    }

    private fun canvasSaveCurrentStateAndPushHistory() {
        if (draw.drawType != DrawType.CANVAS) return
        // History is pushed before the save. If a value is null, the guards below return, so the
        // state is pushed but not saved.
        canvasPushCurrentStateToHistory()
        val rectangle = viewModel.rectangle.value ?: return
        val layerColorMaps = viewModel.layerColorMaps.value ?: return
        val colorPalette = viewModel.colorPalette.value ?: return
        val backgroundColor = viewModel.backgroundColor.value ?: return
        canvasSaveData(rectangle, layerColorMaps.map { it.colorMap }, colorPalette, backgroundColor)
    }

    private fun setupSelectionBitmap(rectangle: Rectangle, pointPixels: Set<PointPixel>) {
        // Shift of the diagonal mask stripes, advanced on every tick to animate them
        var offset = 0f
        // Stops any earlier animation first, so only one stream writes selectionImage at a time.
        selectionBorderMaskDisposables.clear()
        selectionBorderMaskDisposables.add(
            Single.create<Pair<Bitmap, Bitmap>> { emitter ->
                emitter.onSuccess(
                    createSelectionBorderBitmap(rectangle, pointPixels) to createSelectionPointPixelsBitmap(rectangle, pointPixels)
                )
            }
                .flatMapObservable { (borderBitmap, pixelsBitmap) ->
                    Observable.interval(300, TimeUnit.MILLISECONDS)
                        .startWithItem(0)
                        .flatMap { Observable.just(borderBitmap to pixelsBitmap) }
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (borderBitmap, pixelsBitmap) ->
                    val backgroundBitmap = Bitmap.createBitmap(rectangle.width * getSelectionImageScale(), rectangle.height * getSelectionImageScale(), Bitmap.Config.ARGB_8888)
                    val backgroundBitmapCanvas = Canvas(backgroundBitmap)
                    backgroundBitmapCanvas.drawBitmap(borderBitmap, 0f, 0f, null)
                    // For a bitmap 64 px wide this gives 16 stripes, the last starting at 8 * 15 =
                    // 120 px along each axis.
                    val count = (backgroundBitmap.width / 8f * 2).toInt()
                    for (i in 0..<count) {
                        backgroundBitmapCanvas.drawLine(8f * i + offset, 0f, 0f, 8f * i + offset, selectionMaskStrokePaint)
                    }
                    // Drawn after the stripes, so the selected pixels sit above the mask lines.
                    backgroundBitmapCanvas.drawBitmap(pixelsBitmap, 0f, 0f, null)
                    viewModel.selectionImage.value = backgroundBitmap
                    // Stripes are 8 px apart, so the offset cycles 0, 2, 4, 6 and wrapping at 8
                    // looks identical to 0. It is only touched in the main-thread subscriber.
                    offset += 2f
                    if (offset >= 8f) offset = 0f
                },
        )
    }
}
