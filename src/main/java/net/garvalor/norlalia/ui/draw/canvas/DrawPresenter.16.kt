package net.garvalor.norlalia.ui.draw.canvas

import android.net.Uri
import androidx.lifecycle.ViewModel
import java.util.Collections
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.animation.AnimationAndCells
import net.garvalor.norlalia.ui.draw.animation.AnimationHistory
import net.garvalor.norlalia.ui.draw.animation.CellPixel
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel

class DrawPresenter(
    private val drawCompatible: DrawCompatible,
    private val updateDrawService: UpdateDrawService
) : ViewModel() {

    private lateinit var viewModel: DrawViewModel

    private fun animationDoHistory(history: AnimationHistory) {
        // Every history kind, including background and color changes, is skipped when the drawing
        // has no animation cells.
        val cells = drawCompatible as? AnimationAndCells ?: return

        if (history is AnimationHistory.UpdateCell) {
            updateDrawService.update(
                cells.update(
                    history.frameIndex,
                    history.layerIndex,
                    history.cellPreColorMap
                )
            )

            viewModel.layerColorMaps.value = cells.createActiveColorMaps()
            animationUpdateCellImage(
                history.frameIndex,
                history.layerIndex
            )
        } else if (history is AnimationHistory.SwapFrame) {
            animationSwapFrame(history.sourceIndex, history.destinationIndex)
        } else if (history is AnimationHistory.DeleteFrame) {
            animationDeleteFrame(history.deleteIndex)
        } else if (history is AnimationHistory.AddFrame) {
            animationAddFrame(history.addIndex, history.cellPixelDataList)
        } else if (history is AnimationHistory.ChangeBackgroundColor) {
            updateDrawService.update(drawCompatible.updateBackgroundColor(history.backgroundColor))

            viewModel.backgroundColor.value = drawCompatible.retrieveBackgroundColor()
        } else if (history is AnimationHistory.ChangeColor) {
            val color0 = history.fromColor
            val color1 = history.toColor

            val colorPalette = drawCompatible.createColorPalette()
            val colors = colorPalette.colors

            // The position is taken before changeColor, because fromColor is no longer in the
            // palette afterwards. The new current color is then read back by that same position.
            val index = colors.indexOf(color0)
            // If fromColor is not in the palette, nothing is changed.
            if (0 > index) return

            updateDrawService.update(drawCompatible.changeColor(color0, color1))

            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()

            val c = drawCompatible.createColorPalette()
            viewModel.colorPalette.value = c
            viewModel.currentColor.value = c.colors[index]
            viewModel.backgroundColor.value = drawCompatible.retrieveBackgroundColor()

            animationResetFrameViewModels()
        } else if (history is AnimationHistory.DeleteColor) {
            // Nothing is undone when there is no current color or it is not in the palette.
            val currentColor = viewModel.currentColor.value ?: return
            val colors = cells.createColorPalette().colors
            val index = colors.indexOf(currentColor)
            if (0 > index) return

            val newColors = colors.filter { color -> color != history.deleteColor }

            val newColorPalette = ColorPalette.create(newColors.toIntArray())
            // If the current color was the deleted one, its old position is reused. For example,
            // with a palette of 4 where the current color at index 3 is deleted, the new size is 3
            // and min(3, 2) gives 2.
            val i = newColorPalette.colors.indexOf(currentColor)
            // カレントカラーも削除された場合はindexを採用。はみだしてたら一個丸める。
            val index1 = Math.min(
                if (0 > i) index else i,
                newColorPalette.colors.size - 1
            )

            // Pixels that used the deleted color are reset to palette index 0, keeping only their
            // frame, layer and coordinates.
            val newCellPixels = history.deleteCellPixels.map {
                CellPixel(
                    frameIndex = it.frameIndex,
                    layerIndex = it.layerIndex,
                    pointPixel = PointPixel(
                        index = 0,
                        x = it.pointPixel.x,
                        y = it.pointPixel.y
                    )
                )
            }

            // Pixels are written before the palette, and the palette before the background color.
            updateDrawService.update(cells.updateCellPixels(newCellPixels))
            updateDrawService.update(cells.updateColorPalette(newColorPalette))
            updateDrawService.update(cells.updateBackgroundColor(history.backgroundColor))

            viewModel.layerColorMaps.value = cells.createActiveColorMaps()
            viewModel.currentColor.value = newColorPalette.colors[index1]
            viewModel.backgroundColor.value = history.backgroundColor
            viewModel.colorPalette.value = newColorPalette

            animationResetFrameViewModels()
        } else if (history is AnimationHistory.AddColor) {
            val colors = cells.createColorPalette().colors.toMutableList()
            // addColorIndex must be between 0 and the palette size, or the insert throws.
            colors.add(history.addColorIndex, history.addColor)

            val newColorPalette = ColorPalette.create(colors.toIntArray())

            updateDrawService.update(cells.updateCellPixels(history.addCellPixels))
            updateDrawService.update(cells.updateColorPalette(newColorPalette))
            updateDrawService.update(cells.updateBackgroundColor(history.backgroundColor))

            viewModel.layerColorMaps.value = cells.createActiveColorMaps()
            viewModel.backgroundColor.value = history.backgroundColor
            viewModel.colorPalette.value = newColorPalette

            animationResetFrameViewModels()
        }
    }

    private fun animationAddFrame(
        addFrameIndex: Int,
        cellPixelDataList: List<String>
    ) {
        val cells = drawCompatible as? AnimationAndCells ?: return

        updateDrawService.update(
            cells.addFrame(
                addFrameIndex,
                cellPixelDataList
            )
        )

        val axisViewModels = viewModel.frameViewModels.value?.toMutableList() ?: return
        // The new frame is inserted at addFrameIndex, and the frames after it are renumbered by
        // animationUpdateFrameIndex.
        axisViewModels.add(
            addFrameIndex,
            AnimationFrameViewModel.create(
                addFrameIndex,
                cells.getCells(addFrameIndex).map { cell ->
                    AnimationCellViewModel.create(
                        cell.frameIndex,
                        cell.layerIndex,
                        cell.bitmap,
                        isNoEditing = false,
                        isActive = cells.retrieveActiveFrameIndex() == addFrameIndex || cells.retrieveActiveLayerIndex() == cell.layerIndex
                    )
                }
            )
        )
        viewModel.frameViewModels.value = axisViewModels

        animationUpdateFrameIndex()
    }

    private fun animationDeleteFrame(deleteFrameIndex: Int) {
        val cells = drawCompatible as? AnimationAndCells ?: return

        // This is captured before deleteFrame, because deleting the frame changes the active frame
        // index that would be compared.
        val isActiveColorMapUpdate =
            cells.retrieveActiveFrameIndex() == deleteFrameIndex

        updateDrawService.update(cells.deleteFrame(deleteFrameIndex))

        // Frames are matched by their stored frameIndex. The remaining frames are then renumbered
        // to their list positions.
        viewModel.frameViewModels.value = viewModel.frameViewModels.value?.filter { model ->
            model.frameIndex.value != deleteFrameIndex
        }

        animationUpdateFrameIndex()
        animationUpdateActiveIndex(
            cells.retrieveActiveFrameIndex(),
            cells.retrieveActiveLayerIndex()
        )

        if (isActiveColorMapUpdate) {
            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        }
    }

    private fun animationSwapFrame(sourceIndex: Int, destinationIndex: Int) {
        val cells = drawCompatible as? AnimationAndCells ?: return
        val viewModels = viewModel.frameViewModels.value ?: return

        updateDrawService.update(cells.changeFrameIndex(sourceIndex, destinationIndex))

        if (sourceIndex > destinationIndex) {
            val toStep = destinationIndex
            // Moves the frame at sourceIndex to destinationIndex by swapping it with each
            // neighbour in turn, so the frames in between shift by one. For example, source 3 and
            // destination 1 swap (3,2) then (2,1): the old frame 3 ends at 1 and the old frames 1
            // and 2 move to 2 and 3.
            for (step in sourceIndex downTo toStep + 1 step 1) {
                Collections.swap(viewModels, step, step - 1)
            }
        } else {
            val toStep = destinationIndex
            // The forward move works the same way. Source 1 and destination 3 swap (1,2) then
            // (2,3). When source equals destination, neither loop runs.
            for (step in sourceIndex..(toStep - 1) step 1) {
                Collections.swap(viewModels, step, step + 1)
            }
        }

        viewModel.frameViewModels.value = viewModels

        animationUpdateFrameIndex()
    }

    /**
     * Sets each frame's frameIndex, and every cell's frameIndex in it, to the frame's position in
     * the list. It must run after any insert, delete or move.
     */
    private fun animationUpdateFrameIndex() {
        val viewModels = viewModel.frameViewModels.value

        viewModels?.forEachIndexed { frameIndex, viewModel ->
            viewModel.frameIndex.value = frameIndex

            viewModel.cellViewModels.value?.forEach { model ->
                model.frameIndex.value = frameIndex
            }
        }
    }

    private fun animationUpdateActiveIndex(
        activeFrameIndex: Int,
        activeLayerIndex: Int
    ) {
        val animationCells = drawCompatible as? AnimationAndCells ?: return

        updateDrawService.update(
            animationCells.updateActiveIndex(
                activeFrameIndex,
                activeLayerIndex
            )
        )

        val frameViewModels = viewModel.frameViewModels.value ?: return
        frameViewModels.forEach { frameViewModel ->
            frameViewModel.cellViewModels.value?.forEachIndexed { layerIndex, model ->
                val isActiveAxis =
                    frameViewModel.frameIndex.value?.equals(activeFrameIndex) ?: false

                val isActiveLayer = layerIndex == activeLayerIndex

                // セル
                model.isActive.value = isActiveAxis && isActiveLayer
                // 縦軸と横軸
                model.isActiveLine.value = isActiveAxis || isActiveLayer
            }
        }
    }

    private fun onRegisterCurrentPaletteError(throwable: Throwable) {
    }

    companion object

    sealed class ExportType {
        object Setup : ExportType()
        object Save : ExportType()
        class Share(
            val exportMimeType: ExportMimeType,
            val fileUri: Uri,
            val shareText: String
        ) : ExportType()
    }
}
