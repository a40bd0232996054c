/*
 * Declares the navigation calls the dialog's host supplies and the close action the presenter can
 * ask of the dialog.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

import net.garvalor.norlalia.analytics.Source

interface SelectCanvasSizeContract {

    interface Navigator {
        fun showSelectPalette(source: Source, size: Int)
        fun showDraw(canvasId: Long)
        fun showDrawV2(canvasId: Long)
    }

    interface View {
        fun close()
    }
}
