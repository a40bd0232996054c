/*
 * Declares the callbacks for a saved-canvas list screen: View shows delete, scale, title and
 * message dialogs for a canvas id, and Navigator opens permission, size, drawing and posting
 * screens.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

interface MireViaContract {
    interface View {
        fun showDeleteCanvasConfirmation(canvasId: Int)
        fun showSelectScaleDialog(canvasId: Int, titles: Array<CharSequence>, scales: IntArray)
        fun showMessage(message: String)
        fun showChangeTitleDialog(canvasId: Int, title: String)
    }

    interface Navigator {
        fun showSaveRequestPermission()
        fun showSelectCanvasSizeDialog()
        fun showDrawV2(canvasId: Int)
        fun showDraw(canvasId: Int)
        fun showPostWork(canvasId: Int)
    }
}
