/*
 * Declares the close callback and the two draw navigations, each taking a canvas id.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

interface SelectPaletteContract {

    interface View {
        fun close()
    }

    interface Navigator {
        fun showDraw(canvasId: Long)
        fun showDrawV2(canvasId: Long)
    }

}
