/*
 * Callbacks between the old pixel editor presenter and its screen; Navigator declares no methods.
 */
package net.garvalor.norlalia.ui.draw.old

interface OldDrawContract {
    interface View {
        fun updateDotView(colorMap: Array<IntArray>)
        fun updatePaletteView(colors: IntArray)
        fun updateToolsView(canvasSize: Int)
        fun setResultOk()
        fun createNewCanvasView(canvasSize: Int)
    }

    interface Navigator
}
