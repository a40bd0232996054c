/*
 * Sealed set of eight edit records for an animation, each carrying values captured at edit time.
 * These include a cell's previous color map, the pixel data of cells in an added or deleted frame,
 * and the background color alongside color additions and deletions. Because the class is sealed,
 * an exhaustive when over it must cover every subclass.
 */
package net.garvalor.norlalia.ui.draw.animation

import net.garvalor.norlalia.ui.draw.canvas.ColorMap

sealed class AnimationHistory {

    class UpdateCell(val frameIndex: Int, val layerIndex: Int, val cellPreColorMap: ColorMap) : AnimationHistory()

    class SwapFrame(val sourceIndex: Int, val destinationIndex: Int) : AnimationHistory()

    class DeleteFrame(val deleteIndex: Int, val cellPixelDataList: List<String>) : AnimationHistory()

    class AddFrame(val addIndex: Int, val cellPixelDataList: List<String>) : AnimationHistory()

    class ChangeBackgroundColor(val backgroundColor: Int) : AnimationHistory()

    class ChangeColor(val fromColor: Int, val toColor: Int) : AnimationHistory()

    class DeleteColor(
        val deleteColor: Int,
        val deleteColorIndex: Int,
        val deleteCellPixels: List<CellPixel>,
        val backgroundColor: Int
    ) : AnimationHistory()

    class AddColor(
        val addColor: Int,
        val addColorIndex: Int,
        val addCellPixels: List<CellPixel>,
        val backgroundColor: Int
    ) : AnimationHistory()
}
