package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.animation.AnimationAndCells
import net.garvalor.norlalia.ui.draw.animation.AnimationHistory
import net.garvalor.norlalia.ui.draw.animation.AnimationHistoryManager
import net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityViewModel
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

class DrawPresenter(
    private val draw: Draw,
    private val drawCompatible: DrawCompatible,
    private val updateDrawService: UpdateDrawService,
    private val settingService: SettingService,
    private val applicationContext: Context,
    private val resourceService: AndroidResourceService
) : ViewModel() {

    private lateinit var viewModel: DrawViewModel
    private var viewInput: DrawViewInput? = null

    private var animationHistoryManager: AnimationHistoryManager? = null

    // Animation CompositeDisposables
    private val animationPlayDisposables = CompositeDisposable()

    // Mesh Lock
    private var meshLockPoints: Set<Point> = emptySet() // off -> emptySet
    // Opacity Lock
    private var alphaLockPoints: Set<Point> = emptySet()

    private fun canvasUpdateAlphaLockPoints() {
        if (draw.drawType != DrawType.CANVAS) return

        // With no active layer or no color map for it, the previous lock points are kept rather
        // than cleared.
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val currentColorMap = viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex) ?: return

        if (!currentColorMap.isAlphaLock) {
            alphaLockPoints = emptySet()
            return
        }

        val colorMap = currentColorMap.colorMap
        val points = mutableSetOf<Point>()
        // A pixel counts as painted when its color is non-zero. Only those points stay writable
        // under the opacity lock.
        for (x in 0 until colorMap.width) {
            for (y in 0 until colorMap.height) {
                if (colorMap.getColor(x, y) != 0) {
                    points.add(Point(x, y))
                }
            }
        }
        alphaLockPoints = points
    }


    private fun filterByMeshLockPoints(drawPoints: Set<Point>): Set<Point> {
        // The mesh only narrows pen strokes. Other modes, or an empty mesh set (mesh off), pass
        // every point through unchanged.
        return if (meshLockPoints.isEmpty() || viewModel.drawMode.value?.isPen != true) {
            drawPoints
        } else {
            drawPoints intersect meshLockPoints
        }
    }

    private fun updateMeshLockPoints() {
        // With no rectangle yet, this returns before the pen-mode check, so the previous mesh set
        // is left in place even if mesh mode was turned off.
        val activeRectangle = viewModel.rectangle.value ?: return

        if (settingService.penMode != PenMode.MESH) {
            meshLockPoints = emptySet()
            return
        }

        val newMeshLockPoints = mutableSetOf<Point>()
        for (x in 0 until activeRectangle.width) {
            for (y in 0 until activeRectangle.height) {
                // Keeps the checkerboard cells where x + y is even. For a 4 x 2 rectangle that is
                // (0,0), (2,0), (1,1) and (3,1).
                if (y % 2 == 0) {
                    if (x % 2 == 0) {
                        newMeshLockPoints.add(Point(x, y))
                    }
                } else {
                    if (x % 2 == 1) {
                        newMeshLockPoints.add(Point(x, y))
                    }
                }
            }
        }

        meshLockPoints = newMeshLockPoints
    }


    // Animation
    fun animationOnMoveFrame(fromFramePosition: Int, toFramePosition: Int) {
        // The undo entry swaps the same two positions, since applying the swap again restores the
        // order.
        animationHistoryManager?.pushUndo(AnimationHistory.SwapFrame(fromFramePosition, toFramePosition))
        animationSwapFrame(fromFramePosition, toFramePosition)
    }

    fun animationOnClickSimpleFrame(anchorView: View, frameIndex: Int) {
        decide()

        if (drawCompatible !is AnimationAndCells) return
        val cells = drawCompatible as AnimationAndCells
        val prevActiveFrameIndex = cells.retrieveActiveFrameIndex()

        // 同じframeを押された時だけメニューを出す
        if (prevActiveFrameIndex == frameIndex) {
            viewInput?.showDrawMenu(anchorView)
            return
        }

        // Switching frames keeps the current layer index, and the view model then reads the index
        // back from drawCompatible.
        animationUpdateActiveIndex(frameIndex, cells.retrieveActiveLayerIndex())
        viewModel.activeLayerIndex.value = drawCompatible.retrieveActiveLayerIndex()

        if (prevActiveFrameIndex != frameIndex) {
            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        }
    }

    fun animationOnClickBlockUserInteraction() {
        viewInput?.showMessage(resourceService.getString(R.string.cannot_operate_while_animation_is_playing))
    }

    fun animationOnClickPlay() {
        if (viewModel.isAnimationPlaying.value == true) {
            animationStopPlaying()
        } else {
            animationStartPlaying()
        }
    }

    fun animationOnClickCell(frameIndex: Int, layerIndex: Int) {
        decide()

        if (drawCompatible !is AnimationAndCells) return
        val cells = drawCompatible as AnimationAndCells
        val prevActiveFrameIndex = cells.retrieveActiveFrameIndex()

        animationUpdateActiveIndex(frameIndex, layerIndex)
        viewModel.activeLayerIndex.value = drawCompatible.retrieveActiveLayerIndex()

        if (prevActiveFrameIndex != frameIndex) {
            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        }
    }

    fun animationOnClickAddFrame() {
        if (drawCompatible !is AnimationAndCells) return
        val cells = drawCompatible as AnimationAndCells

        // The new frame is appended after the last one, so its index equals the current frame
        // count, and undo deletes that index.
        val newIndex = cells.frameSize
        // 0~2枚は空フレームとする
        val newFrame3Cells = (1..3).map {
            ColorMap.create(cells.retrieveWidth(), cells.retrieveHeight())
                .createStringPixelData()
        }

        // history
        animationHistoryManager?.pushUndo(AnimationHistory.DeleteFrame(newIndex, newFrame3Cells))
        // update
        animationAddFrame(newIndex, newFrame3Cells)
    }

    fun animationOnClickDeleteActiveFrame() {
        animationOnClickDeleteFrame(drawCompatible.retrieveActiveFrameIndex())
    }

    fun animationOnClickDeleteFrame(deleteFrameIndex: Int) {
        if (drawCompatible !is AnimationAndCells) return
        val cells = drawCompatible as AnimationAndCells

        // At least one frame must always remain.
        if (cells.frameSize <= 1) {
            // can not delete because only 1 frame
            viewInput?.showMessage(applicationContext.getString(R.string.delete_all_frame_error))
            return
        }

        // The cells' pixel data is captured before deletion so undo can re-add the frame at the
        // same index.
        animationHistoryManager?.let { history ->
            history.pushUndo(AnimationHistory.AddFrame(deleteFrameIndex, cells.getCells(deleteFrameIndex).map { it.pixelData }))
        }

        animationDeleteFrame(deleteFrameIndex)
    }

    fun animationOnClickCopyActiveFrame() {
        animationOnClickCopyFrame(drawCompatible.retrieveActiveFrameIndex())
    }

    fun animationOnClickCopyFrame(frameIndex: Int) {
        if (drawCompatible !is AnimationAndCells) return
        val cells = drawCompatible as AnimationAndCells

        // Copying is capped at 36 frames. The copy goes right after its source frame.
        if (cells.frameSize >= 36) {
            viewInput?.showMessage(applicationContext.getString(R.string.add_frame_limit, 36))
            return
        }

        val addFrameIndex = frameIndex + 1

        val cellPixelDataList = cells.getCells(frameIndex).map { it.pixelData }

        // history
        animationHistoryManager?.pushUndo(AnimationHistory.DeleteFrame(addFrameIndex, cellPixelDataList))
        // update
        animationAddFrame(addFrameIndex, cellPixelDataList)
    }

    fun animationOnClickClearCell(frameIndex: Int, layerIndex: Int) {
        // history
        animationHistoryManager?.pushUndo(AnimationHistory.UpdateCell(frameIndex, layerIndex, drawCompatible.createColorMap(frameIndex, layerIndex)))
        // update
        val updatedColorMap = ColorMap.create(drawCompatible.retrieveWidth(), drawCompatible.retrieveHeight())
        updateDrawService.update(drawCompatible.updateColorMap(frameIndex, layerIndex, updatedColorMap))
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        animationUpdateCellImage(frameIndex, layerIndex)
    }

    fun animationOnClickDecrementFramesPerSeconds() {
        val oldFramesPerSeconds = viewModel.framesPerSeconds.value ?: return
        val newFramesPerSeconds = oldFramesPerSeconds - 1
        // Frames per second never drops below 1.
        if (newFramesPerSeconds <= 0) {
            // can't decrement
            return
        }

        // The stored draw is updated before the view model, matching the increment path.
        updateDrawService.update((drawCompatible as AnimationAndCells).updateFramesPerSeconds(newFramesPerSeconds))
        viewModel.framesPerSeconds.value = newFramesPerSeconds
    }

    fun animationOnClickIncrementFramesPerSeconds() {
        val oldFramesPerSeconds = viewModel.framesPerSeconds.value ?: return
        val newFramesPerSeconds = oldFramesPerSeconds + 1
        // Frames per second never rises above 24.
        if (newFramesPerSeconds > 24) {
            // can't increment
            return
        }

        updateDrawService.update((drawCompatible as AnimationAndCells).updateFramesPerSeconds(newFramesPerSeconds))
        viewModel.framesPerSeconds.value = newFramesPerSeconds
    }

    fun animationOnClickLayerVisibilityView(timelineLayerVisibilityViewModel: TimelineLayerVisibilityViewModel) {
        val isVisibleView = timelineLayerVisibilityViewModel.isVisibleLayer.value ?: return
        val nextIsVisible = !isVisibleView

        // The toggle is written to the timeline row first, then stored, then the canvas layers are
        // rebuilt so the change shows.
        timelineLayerVisibilityViewModel.isVisibleLayer.value = nextIsVisible
        updateDrawService.update(drawCompatible.updateVisible(timelineLayerVisibilityViewModel.layerIndex, nextIsVisible))
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
    }


    private fun animationStopPlaying() {
        // Stop
        viewModel.isAnimationPlaying.value = false

        // dispose all
        animationPlayDisposables.clear()
        // Playback images are dropped only after the ticker is disposed, so no tick runs against
        // the emptied list.
        viewModel.animationPlayingFrameImages.value = emptyList()
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
    }

    private fun animationStartPlaying() {
        val framesPerSeconds = viewModel.framesPerSeconds.value ?: return
        viewInput?.resetZoomRate()

        // Start
        viewModel.isAnimationPlaying.value = true

        // dispose all
        animationPlayDisposables.clear()
        // lock images of all layers
        viewModel.animationPlayingFrameImages.value = viewModel.frameViewModels.value?.get(drawCompatible.retrieveActiveFrameIndex())?.cellViewModels?.value?.mapIndexed { layerIndex, cellViewModel ->
            // if layer is invisible, set null
            val isVisibleLayer = viewModel.layerColorMaps.value?.getOrNull(layerIndex)?.isVisible ?: false
            if (isVisibleLayer) cellViewModel.image.value else null
        }

        // main
        Observable.interval((1000f / framesPerSeconds).toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { frame ->
                animationOnPlayTick(frame)
            }
            .addTo(animationPlayDisposables)
    }

}
