package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.math.abs
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.service.InsertTimeLapseRecordService
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

class DrawPresenter(
    private val draw: Draw,
    private val drawCompatible: DrawCompatible,
    private val analytics: NorlaliaAnalytics,
    private val logger: NorlaliaLogger,
    private val applicationContext: Context,
    private val insertTimeLapseRecordService: InsertTimeLapseRecordService,
    private val updateDrawService: UpdateDrawService
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that clearing border-mask work leaves the time-lapse
     * subscription running.
     */
    private val selectionBorderMaskDisposables = CompositeDisposable()
    private lateinit var viewModel: DrawViewModel
    private lateinit var selectionContinuousPixels: Set<PointPixel>
    private var drawContinuing = false

    private lateinit var downSelectionContinuousPixels: Set<PointPixel>
    private lateinit var alphaLockPoints: Set<Point>

    private lateinit var moveOffsetPoint: Point
    private lateinit var moveStartSelectionColorMapImage: Bitmap
    private lateinit var moveStartSelectionBorderImage: Bitmap

    private var exportInfoForAd: ExportType? = null
    private var viewInput: DrawViewInput? = null
    private fun handleShareImageSizeError(e: Throwable) {
        viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
    }

    private fun handleShareImageSizeSuccess(uri: Uri) {
        analytics.logEvent(LogEvent.DrawShared(DrawType.ANIMATION, ScreenName.DRAW))
        viewModel.infoViewState.value = InfoView.Type.None
        // While exportInfoForAd is set, the share is stored in it instead of being opened now.
        if (exportInfoForAd == null) {
            viewInput?.share(ExportMimeType.GIF, uri, drawCompatible.shareText)
        } else {
            exportInfoForAd = ExportType.Share(ExportMimeType.GIF, uri, drawCompatible.shareText)
        }
    }

    private fun handleShareImageSizeLogError(e: Throwable) {
        logger.e("DrawPresenter", e)
        viewModel.infoViewState.value = InfoView.Type.None
        viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
    }

    fun onPanBegin() {
        // タッチした直後に draw まで実行するけど、pan前にタッチしていた場合はpan前の状態に戻したいのでキャンセルする
        if (viewModel.isEnabledPenMode.value ?: return && drawContinuing) {
            cancelDrawing()
        }
    }

    fun onScaleBegin() {
        // タッチした直後に draw まで実行するけど、scale前にタッチしていた場合はscale前の状態に戻したいのでキャンセルする
        if (viewModel.isEnabledPenMode.value ?: return && drawContinuing) {
            cancelDrawing()
        }
    }

    private fun cancelDrawing() {
        val wrapper = viewModel.rectangle.value ?: return
        val drawMode = viewModel.drawMode.value ?: return
        // The flag is only cleared when both rectangle and drawMode are set; otherwise the method
        // returns with drawing still marked as continuing.
        drawContinuing = false
        when (drawMode) {
            is DrawMode.Pen,
            is DrawMode.Eraser,
            is DrawMode.Line -> {
                // Dropping the active map discards the uncommitted stroke, because the layer
                // itself was not changed yet.
                viewModel.activeColorMap.value = null
            }
            is DrawMode.SelectionContinuous -> {
                // Restores the selection captured at touch-down.
                selectionContinuousPixels = downSelectionContinuousPixels
                setupSelectionBitmap(wrapper, selectionContinuousPixels)
            }
            is DrawMode.ShapeRightBottom -> {
                selectionBorderMaskDisposables.clear()
                viewModel.activeColorMap.value = null
                viewModel.selectionImage.value = null
                // Falls back to the first corner step, so the shape must be started again.
                viewModel.drawMode.value = DrawMode.ShapeLeftTop(drawMode.movableShapeMode)
            }
            else -> {
                // DO NOTHING
            }
        }
    }

    private fun startMove() {
        val i = viewModel.activeLayerIndex.value ?: return
        val copiedColorMap = viewModel.layerColorMaps.value?.getOrNull(i)?.colorMap?.deepCopy() ?: return
        val rectangle = viewModel.rectangle.value ?: return
        val drawMode = viewModel.drawMode.value
        val movableDrawMode = when (drawMode) {
            is DrawMode.SelectionContinuous -> {
                DrawMode.SelectionMoving(drawMode.selectionMode)
            }
            else -> return
        }

        // The move starts from a zero offset, which the commit step adds to every selected pixel.
        moveOffsetPoint = Point()
        // Both images are built before the pixels are cleared below, so they still hold the
        // selected colours.
        moveStartSelectionColorMapImage = createSelectionPointPixelsBitmap(rectangle, selectionContinuousPixels)
        moveStartSelectionBorderImage = createSelectionBorderBitmap(rectangle, selectionContinuousPixels)
        setupSelectionMoving()
        viewModel.drawMode.value = movableDrawMode

        // 選択範囲内のピクセルを消す
        selectionContinuousPixels.forEach {
            copiedColorMap.setColor(it.x, it.y, Color.TRANSPARENT)
        }
        viewModel.activeColorMap.value = ActiveColorMap(i, copiedColorMap)
    }

    private fun decideSelectionMove() {
        val i = viewModel.activeLayerIndex.value ?: return
        val isAlphaLock = viewModel.layerColorMaps.value?.getOrNull(i)?.isAlphaLock ?: return
        val copiedColorMap = viewModel.activeColorMap.value?.colorMap?.deepCopy() ?: return
        val drawMode = viewModel.drawMode.value ?: return
        // 動かす前の ColorMap を履歴登録
        animationPushCurrentColorMapToHistory()

        // 移動先の位置に書き込む
        selectionContinuousPixels.forEach {
            val x = it.x + moveOffsetPoint.x
            val y = it.y + moveOffsetPoint.y
            // Pixels moved outside the layer are dropped. Alpha lock only limits ShapeMoving,
            // which writes only to points listed in alphaLockPoints.
            if (x in 0 until copiedColorMap.width
                && y in 0 until copiedColorMap.height
                && (drawMode !is DrawMode.ShapeMoving || isAlphaLock.not() || alphaLockPoints.contains(Point(x, y)))
            ) {
                copiedColorMap.setColor(x, y, it.color)
            }
        }

        // The layer maps are rebuilt after the update, so the refreshed layer is in place before
        // the active overlay is removed.
        updateDrawService.update(drawCompatible.updateActiveColorMap(copiedColorMap))
        animationUpdateCurrentCellImage()
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()

        // active を null にしてレイヤー再描画
        selectionBorderMaskDisposables.clear()
        viewModel.activeColorMap.value = null
        viewModel.selectionImage.value = null

        canvasPushCurrentStateToHistory()
        canvasUpdateAlphaLockPoints()
        // 選択範囲を解除（選択状態に戻す）
        when (drawMode) {
            is DrawMode.SelectionMoving -> {
                viewModel.drawMode.value = DrawMode.Selection(drawMode.selectionMode)
            }
            is DrawMode.ShapeMoving -> {
                viewModel.drawMode.value = DrawMode.ShapeLeftTop(drawMode.movableShapeMode)
            }
            else -> {
                // DO NOTHING
            }
        }
    }

    private fun decideCanvasMove() {
        // Only CanvasAndLayers can move the canvas. For anything else the mode stays CanvasMoving.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        val drawMode = viewModel.drawMode.value
        val moveAfterDrawMode = when (drawMode) {
            is DrawMode.CanvasMoving -> {
                drawMode.drawMode
            }
            else -> return
        }
        updateDrawService.update(canvasAndLayers.moveCanvas(moveOffsetPoint))
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()

        // active を null にしてレイヤー再描画
        selectionBorderMaskDisposables.clear()
        viewModel.activeColorMap.value = null
        viewModel.selectionImage.value = null
        viewModel.drawMode.value = moveAfterDrawMode

        canvasPushCurrentStateToHistory()
        canvasUpdateAlphaLockPoints()
    }

    private fun canvasSaveData(
        rectangle: Rectangle,
        colorMaps: List<ColorMap>,
        colorPalette: ColorPalette,
        backgroundColor: Int
    ) {
        // Without CanvasAndLayers nothing is saved.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        updateDrawService.update(canvasAndLayers.updateColorMaps(rectangle, colorMaps))
        updateDrawService.update(canvasAndLayers.updateColorPalette(colorPalette))
        updateDrawService.update(canvasAndLayers.updateBackgroundColor(backgroundColor))
    }

    private fun canvasIncrementHistoryCountAndAddTimeLapse() {
        // Time-lapse records are only added for canvas drawings.
        if (draw.drawType != DrawType.CANVAS) return

        // タイムラプスを追加
        insertTimeLapseRecordService.execute(draw.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewInput?.setResultOk()
            }
            .addTo(disposables)
    }

    /**
     * 始点から終点までの直線上のピクセルリストを取得する
     */
    private fun getLinePoints(moveToPoint: Point, lineToPoint: Point, includeFromPoint: Boolean = true): List<Point> {
        var x0 = moveToPoint.x
        var y0 = moveToPoint.y
        val linePoints = mutableListOf<Point>()

        if (includeFromPoint) {
            linePoints.add(Point(x0, y0))
        }

        // 始点と終点が同じなら以降の処理を実行する必要はない (移動しない場合もこの条件は成立する)
        if (moveToPoint.x == lineToPoint.x && moveToPoint.y == lineToPoint.y) {
            return linePoints
        }

        // ベクトルの絶対値ではなく差分を取得する
        val dx = lineToPoint.x - moveToPoint.x
        val dy = lineToPoint.y - moveToPoint.y
        val ax = abs(dx)
        val ay = abs(dy)
        // Bresenham's line walk. For (0,0) to (3,1): ax=3, ay=1, error starts at 2 and the points
        // are (0,0), (1,0), (2,1), (3,1). Each step moves x, y or both by one, so no gaps appear.
        val sx = if (moveToPoint.x < lineToPoint.x) 1 else -1 // x を増やすのか減らすのかの計算
        val sy = if (moveToPoint.y < lineToPoint.y) 1 else -1 // y を増やすのか減らすのかの計算
        var error: Int = ax - ay // 移動の幅。移動に伴い誤差も変化する。

        while (x0 != lineToPoint.x || y0 != lineToPoint.y) {
            val error2 = error * 2 // error を2倍にして判定のし易さ (0.5をかけない) を優先する
            if (error2 > -ay) {
                error -= ay // error を縦の移動分だけ減らす (横の移動が起こったら変化させるべき error も変化する)
                x0 += sx
            }

            if (error2 < ax) {
                error += ax // error を横の移動分だけ増加させる (縦の移動が起こったら変化させるべき error も変化する)
                y0 += sy
            }

            // 終点になるまで点を取り続ける
            linePoints.add(Point(x0, y0))
        }

        return linePoints
    }

    private fun getPixelPerfectPoints(points: List<Point>): Set<Point> {
        if (points.isEmpty()) {
            return emptySet()
        }

        // An insertion-ordered set keeps the stroke order and merges repeated points, including
        // the first point added again by the loop.
        val references = linkedSetOf<Point>()
        references.add(Point(points[0].x, points[0].y))

        var i = 0
        while (i < points.count()) {
            // Drops the corner of an L-shaped step: the neighbours each share a row or column with
            // point i but differ from each other in both x and y. For (0,0), (1,0), (1,1), the
            // point (1,0) is skipped.
            if (i > 0 && i + 1 < points.count() && (points[i - 1].x == points[i].x || points[i - 1].y == points[i].y) && (points[i + 1].x == points[i].x || points[i + 1].y == points[i].y) && points[i - 1].x != points[i + 1].x && points[i - 1].y != points[i + 1].y) {
                // i 番目の点を無視する (ピクセルパーフェクト処理)
                i++
            }
            // After a skip this adds point i+1 unchecked, so the next corner test starts two
            // points later.
            references.add(Point(points[i].x, points[i].y))
            i++
        }

        return references
    }
}
