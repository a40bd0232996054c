/*
 * Identifies one drawing as either a canvas or an animation by pairing its id with a DrawType. The
 * companion factories build it from a raw id or from a model object.
 */
package net.garvalor.norlalia.ui.draw.drawcommon

import java.io.Serializable

import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.ui.draw.animation.Animation

// CanvasかAnimationのどちらかを表す
class Draw(val id: Int, val drawType: DrawType) : Serializable {

    companion object {
        fun createDraw(id: Int): Draw {
            return Draw(id, DrawType.CANVAS)
        }

        fun createAnimation(id: Int): Draw {
            return Draw(id, DrawType.ANIMATION)
        }

        fun convert(canvas: Canvas): Draw {
            // The canvas _id is nullable, so !! throws if it is still unset.
            return Draw(canvas._id!!, DrawType.CANVAS)
        }

        fun convert(animation: Animation): Draw {
            return Draw(animation.id, DrawType.ANIMATION)
        }
    }
}
