/*
 * Turns a stored drawing into a SelectDrawItem for the grid. The concrete class of the input sets
 * both the draw type (CanvasAndLayers gives CANVAS, AnimationAndCells gives ANIMATION) and the way
 * the thumbnail is built. Any other DrawCompatible throws IllegalStateException, and input that is
 * not DrawCompatible fails the cast.
 */
package app.drawlist

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import grid.ItemMapper
import grid.ItemViewModel
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.AnimationAndCells
import net.garvalor.norlalia.service.localdata.CanvasAndLayers

class SelectDrawItemFactory : ItemMapper<DrawCompatible, SelectDrawItem> {

    override fun map(obj: Any?): ItemViewModel {
        val model = obj as DrawCompatible
        val drawId = model.drawId
        val drawType = when (obj) {
            is CanvasAndLayers -> DrawType.CANVAS
            is AnimationAndCells -> DrawType.ANIMATION
            else -> throw IllegalStateException("存在しないmodelです")
        }

        val draw = Draw(drawId, drawType)
        val image: Bitmap = when (obj) {
            is CanvasAndLayers -> {
                // A canvas with no stored image bytes throws here.
                val image = obj.canvas.image!!
                BitmapFactory.decodeByteArray(image, 0, image.size)
            }
            is AnimationAndCells -> obj.createThumbnailImage()
            else -> throw IllegalStateException("存在しないmodelです")
        }

        return SelectDrawItem(draw, image)
    }

    fun createItem(obj: Any): SelectDrawItem {
        // This cast holds because map only ever returns SelectDrawItem.
        return map(obj) as SelectDrawItem
    }
}
