package net.garvalor.norlalia.ui.draw.canvas

import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.animation.AnimationAndCells
import net.garvalor.norlalia.ui.draw.animation.AnimationHistory
import net.garvalor.norlalia.ui.draw.animation.AnimationHistoryManager
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel

// This file shows one part of the DrawPresenter class. This part handles playback
// and the animation cell, frame and color updates, plus undo and redo of animation history.
// Members used here but declared in other parts:
//   private fun animationDoHistory(history: AnimationHistory)
//   private fun animationUpdateActiveIndex(activeFrameIndex: Int, activeLayerIndex: Int)
class DrawPresenter(private val drawCompatible: DrawCompatible) : ViewModel() {

    /**
     * Must be assigned before any of these methods run, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DrawViewModel
    private var viewInput: DrawViewInput? = null
    private var animationHistoryManager: AnimationHistoryManager? = null

    private fun animationMoveNextFrame() {
        (drawCompatible as? AnimationAndCells)?.run {
            // Wraps to frame 0 after the last frame, e.g. with frameSize 4 and active frame 3 the
            // next index is 0.
            val nextFrameIndex = if (retrieveActiveFrameIndex() < frameSize - 1) {
                retrieveActiveFrameIndex() + 1
            } else {
                0
            }
            animationUpdateActiveIndex(nextFrameIndex, retrieveActiveLayerIndex())
            // Reads the indices back from drawCompatible after animationUpdateActiveIndex, so the
            // view shows the stored values.
            viewModel.activeLayerIndex.value = drawCompatible.retrieveActiveLayerIndex()
            // Layers that are hidden, or have no entry in layerColorMaps, yield null here, so only
            // visible layers are drawn during playback.
            viewModel.animationPlayingFrameImages.value = viewModel.frameViewModels.value
                    ?.get(drawCompatible.retrieveActiveFrameIndex())
                    ?.cellViewModels?.value
                    ?.mapIndexed { index, model -> if (viewModel.layerColorMaps.value?.getOrNull(index)?.isVisible() == true) model.image.value else null }
            viewInput?.animationCellToScrollCenter(nextFrameIndex)
        }
    }

    private fun animationResetFrameViewModels() {
        (drawCompatible as? AnimationAndCells)?.run {
            // The first flag is true only for the active cell. The second is true for every cell
            // in the active frame or the active layer.
            viewModel.frameViewModels.value = frames.mapIndexed { frameIndex, frame ->
                AnimationFrameViewModel.create(frameIndex, frame.cells.mapIndexed { layerIndex, cell ->
                    AnimationCellViewModel.create(frameIndex, layerIndex, cell.bitmap,
                            (frameIndex == retrieveActiveFrameIndex() && layerIndex == retrieveActiveLayerIndex()),
                            run {
                                (frameIndex == retrieveActiveFrameIndex() || layerIndex == retrieveActiveLayerIndex())
                            })
                })
            }
            // The add-frame control is shown only while there are fewer than 36 frames.
            viewModel.isVisibleAddFrame.value = frames.count() < 36
        }
    }

    private fun animationUpdateCurrentCellImage() {
        (drawCompatible as? AnimationAndCells)?.run {
            // With Kotlin safe-call assignment, a missing frame, cell list or out-of-range index
            // skips the assignment and the right side is never evaluated.
            viewModel.frameViewModels.value
                    ?.getOrNull(drawCompatible.retrieveActiveFrameIndex())
                    ?.cellViewModels?.value
                    ?.getOrNull(drawCompatible.retrieveActiveLayerIndex())
                    ?.image?.value = activeCell.bitmap
        }
    }

    private fun animationUpdateCellImage(frameIndex: Int, layerIndex: Int) {
        (drawCompatible as? AnimationAndCells)?.run {
            // getCell runs only when every link in this chain is non-null, so an index that has no
            // view model never reaches it.
            viewModel.frameViewModels.value
                    ?.getOrNull(frameIndex)
                    ?.cellViewModels?.value
                    ?.getOrNull(layerIndex)
                    ?.image?.value = getCell(frameIndex, layerIndex).bitmap
        }
    }

    private fun animationPushCurrentColorMapToHistory() {
        (drawCompatible as? AnimationAndCells)?.run {
            // Nothing is pushed when the active layer has no color map or when there is no history
            // manager.
            viewModel.layerColorMaps.value?.getOrNull(retrieveActiveLayerIndex())?.colorMap?.also {
                animationHistoryManager?.pushUndo(AnimationHistory.UpdateCell(retrieveActiveFrameIndex(), retrieveActiveLayerIndex(), it))
            }
        }
    }

    private fun animationRedo() {
        (drawCompatible as? AnimationAndCells)?.run {
            // Each redone entry is paired with its opposite on the undo stack: SwapFrame with
            // source and destination exchanged, DeleteFrame with AddFrame at the same index and
            // pixel data, ChangeColor with from and to exchanged.
            animationHistoryManager?.redo()?.also { animationHistory ->
                when (animationHistory) {
                    is AnimationHistory.UpdateCell ->  animationHistoryManager?.pushUndo(
                            AnimationHistory.UpdateCell(
                                    animationHistory.frameIndex, animationHistory.layerIndex,
                                    createColorMap(animationHistory.frameIndex, animationHistory.layerIndex)
                            ), false)
                    is AnimationHistory.SwapFrame -> animationHistoryManager?.pushUndo(
                            AnimationHistory.SwapFrame(animationHistory.destinationIndex, animationHistory.sourceIndex)
                            , false)
                    is AnimationHistory.DeleteFrame -> animationHistoryManager?.pushUndo(
                            AnimationHistory.AddFrame(animationHistory.deleteIndex, animationHistory.cellPixelDataList)
                            , false)
                    is AnimationHistory.AddFrame -> animationHistoryManager?.pushUndo(
                            AnimationHistory.DeleteFrame(animationHistory.addIndex, animationHistory.cellPixelDataList)
                            , false)
                    is AnimationHistory.ChangeBackgroundColor -> animationHistoryManager?.pushUndo(
                            AnimationHistory.ChangeBackgroundColor(retrieveBackgroundColor())
                            , false)
                    is AnimationHistory.ChangeColor -> animationHistoryManager?.pushUndo(
                            AnimationHistory.ChangeColor(animationHistory.toColor, animationHistory.fromColor)
                            , false)
                    is AnimationHistory.DeleteColor -> animationHistoryManager?.pushUndo(
                            AnimationHistory.AddColor(
                                    animationHistory.deleteColor, animationHistory.deleteColorIndex,
                                    animationHistory.deleteCellPixels, retrieveBackgroundColor()
                            ), false)
                    is AnimationHistory.AddColor -> animationHistoryManager?.pushUndo(
                            AnimationHistory.DeleteColor(
                                    animationHistory.addColor, animationHistory.addColorIndex,
                                    animationHistory.addCellPixels, retrieveBackgroundColor()
                            ), false)
                }
                // The inverse step is recorded before animationDoHistory applies the entry, so
                // createColorMap and retrieveBackgroundColor still capture the state being
                // replaced. Applying first would record the new state and make the next undo a
                // no-op.
                animationDoHistory(animationHistory)
            }
        }
    }

    private fun animationUndo() {
        (drawCompatible as? AnimationAndCells)?.run {
            // Mirrors animationRedo, but pushes onto the redo stack.
            animationHistoryManager?.undo()?.also { animationHistory ->
                when (animationHistory) {
                    is AnimationHistory.UpdateCell ->  animationHistoryManager?.pushRedo(
                            AnimationHistory.UpdateCell(
                                    animationHistory.frameIndex, animationHistory.layerIndex,
                                    createColorMap(animationHistory.frameIndex, animationHistory.layerIndex)
                            ))
                    is AnimationHistory.SwapFrame -> animationHistoryManager?.pushRedo(
                            AnimationHistory.SwapFrame(animationHistory.destinationIndex, animationHistory.sourceIndex)
                    )
                    is AnimationHistory.DeleteFrame -> animationHistoryManager?.pushRedo(
                            AnimationHistory.AddFrame(animationHistory.deleteIndex, animationHistory.cellPixelDataList)
                    )
                    is AnimationHistory.AddFrame -> animationHistoryManager?.pushRedo(
                            AnimationHistory.DeleteFrame(animationHistory.addIndex, animationHistory.cellPixelDataList)
                    )
                    is AnimationHistory.ChangeBackgroundColor -> animationHistoryManager?.pushRedo(
                            AnimationHistory.ChangeBackgroundColor(retrieveBackgroundColor())
                    )
                    is AnimationHistory.ChangeColor -> animationHistoryManager?.pushRedo(
                            AnimationHistory.ChangeColor(animationHistory.toColor, animationHistory.fromColor)
                    )
                    is AnimationHistory.DeleteColor -> animationHistoryManager?.pushRedo(
                            AnimationHistory.AddColor(
                                    animationHistory.deleteColor, animationHistory.deleteColorIndex,
                                    animationHistory.deleteCellPixels, retrieveBackgroundColor()
                            )
                    )
                    is AnimationHistory.AddColor -> animationHistoryManager?.pushRedo(
                            AnimationHistory.DeleteColor(
                                    animationHistory.addColor, animationHistory.addColorIndex,
                                    animationHistory.addCellPixels, retrieveBackgroundColor()
                            )
                    )
                }
                // As in redo, the opposite entry is pushed before this call so it holds the
                // pre-undo colors and pixels.
                animationDoHistory(animationHistory)
            }
        }
    }
}
