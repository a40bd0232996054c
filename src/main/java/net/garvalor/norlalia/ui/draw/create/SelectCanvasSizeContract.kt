/*
 * Groups what a canvas-size selection screen needs. The view can close or show an error message,
 * which may be null. The navigator opens a drawing, a resized drawing, or palette selection with
 * the chosen size and identifiers.
 */
package net.garvalor.norlalia.ui.draw.create

import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

interface SelectCanvasSizeContract {

    interface View {
        fun close()
        fun showErrorMessage(errorMessage: String?)
    }

    interface Navigator {
        fun showDraw(draw: Draw)
        /**
         * The body is empty, so implementers do not have to override it.
         */
        fun showResizedDraw(rectangle: Rectangle) {}
        fun showSelectPalette(
            drawType: DrawType,
            source: Source,
            width: Int,
            height: Int,
            userEventId: Int,
            tag: String,
            tortaNorId: Int,
            odaiId: Int,
        )
    }
}
