/*
 * Models each drawing edit as a value with read-only fields, grouped into three sealed families:
 * pixel edits, layer edits, and animation edits across frames and layers. Each variant holds only
 * the data it needs, such as coordinates, brush size, pixel indexes, layers, cells or bitmaps.
 * Both levels are sealed, so the compiler checks a when over DrawCommand, or over one family, for
 * exhaustiveness. Adding a variant therefore forces every such branch to handle it.
 */
package app.history

import android.graphics.Bitmap
import app.color.CellImage
import app.color.PixelIndexes
import app.color.PointPixel
import net.garvalor.norlalia.common.model.application.DPAnimationLayer
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPLayer
import net.garvalor.norlalia.common.model.application.DPPalette

sealed class DrawCommand {
  sealed class PixelCommand : DrawCommand() {
    /**
     * PixelDraw and PixelPaint have identical fields, so only the class tells them apart when a
     * command is handled.
     */
    class PixelDraw(val x: Int, val y: Int, val color: Int, val pixelIndexes: List<PixelIndexes>, val brushSize: Int) : PixelCommand()

    class PixelPaint(val x: Int, val y: Int, val color: Int, val pixelIndexes: List<PixelIndexes>, val brushSize: Int) : PixelCommand()

    /**
     * palette and color both default to null, so a batch may carry neither of them, either one, or
     * both.
     */
    class PixelBatch(
        val x: Int,
        val y: Int,
        val pixels: Iterable<PointPixel>,
        val palette: DPPalette? = null,
        val color: Int? = null
    ) : PixelCommand()

    class PixelPaste(val x: Int, val y: Int, val pixelIndexes: List<PixelIndexes>) : PixelCommand()

    class PixelImage(val image: Bitmap, val x: Int, val y: Int) : PixelCommand()

    class PixelErase(val x: Int, val y: Int, val pixelIndexes: List<PixelIndexes>) : PixelCommand()

    class PixelSelect(val index: Int) : PixelCommand()

    class PixelFill(
        val pixelIndexes: List<PixelIndexes>,
        val x: Int,
        val y: Int,
        val color: Int
    ) : PixelCommand()

    class PalettePixel(val palette: DPPalette, val index: Int) : PixelCommand()
  }

  sealed class LayerCommand : DrawCommand() {
    /**
     * This LayerMove is a different type from AnimationCommand.LayerMove, so code matching on it
     * must name the enclosing family.
     */
    class LayerMove(val fromIndex: Int, val toIndex: Int) : LayerCommand()

    class LayerDelete(val layerIndex: Int, val layer: DPLayer) : LayerCommand()

    class LayerInsert(val layerIndex: Int, val layer: DPLayer) : LayerCommand()

    class LayerAddCell(val cell: CellImage, val layerIndex: Int, val addLayer: DPLayer) : LayerCommand()

    /**
     * LayerVisibilityChange and LayerVisibilityUpdate share the same fields, so a handler must
     * branch on the class, not the data.
     */
    class LayerVisibilityChange(val layerIndexes: List<Int>, val visible: Boolean) : LayerCommand()

    class LayerVisibilityUpdate(val layerIndexes: List<Int>, val visible: Boolean) : LayerCommand()

    class CellPaste(val cell: CellImage, val layerIndex: Int) : LayerCommand()

    class CellsUpdate(val cells: List<CellImage>) : LayerCommand()

    class CanvasResizeLayers(val drawSize: DPDrawSize, val bitmaps: List<Bitmap>) : LayerCommand()
  }

  sealed class AnimationCommand : DrawCommand() {
    class AnimationLayerInsert(val frameIndex: Int, val layer: DPAnimationLayer) : AnimationCommand()

    class AnimationLayerRemove(val frameIndex: Int, val layer: DPAnimationLayer) : AnimationCommand()

    class FrameCellsInsert(val cells: List<CellImage>, val frameIndex: Int) : AnimationCommand()

    class LayerRestore(val cells: List<CellImage>, val frameIndex: Int, val layer: DPAnimationLayer) : AnimationCommand()

    class LayerMove(val fromIndex: Int, val toIndex: Int) : AnimationCommand()

    class FrameMove(val fromIndex: Int, val toIndex: Int) : AnimationCommand()

    class CanvasResize(val drawSize: DPDrawSize, val cells: List<CellImage>) : AnimationCommand()

    /**
     * FrameImagesReplace and FrameImagesUpdate hold the same frame index, bitmaps and duration, so
     * the class alone selects the handling.
     */
    class FrameImagesReplace(val frameIndex: Int, val frameImages: List<Bitmap>, val frameDuration: Float) : AnimationCommand()

    class FrameImagesUpdate(val frameIndex: Int, val frameImages: List<Bitmap>, val frameDuration: Float) : AnimationCommand()
  }
}
