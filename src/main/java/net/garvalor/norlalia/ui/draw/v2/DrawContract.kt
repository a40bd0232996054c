/*
 * Declares the contract between the drawing screen and its logic. View gathers every display
 * callback: results, messages, dialogs and canvas resets. Navigator has the single step that
 * leaves the screen to post a work for a canvas id.
 */
package net.garvalor.norlalia.ui.draw.v2

interface DrawContract {

  interface View {
    fun setResultOk()
    fun showMessage(message: String)
    fun showMessageDialog(title: String, message: String, okText: String)
    fun resetCanvasView(colorMap: ColorMap)
    fun showReleaseNoteDialog()
    fun showResizeDialog(titles: Array<CharSequence>, currentSize: Int, sizes: MutableList<Int>)
    fun showSaveScaleDialog(titles: Array<CharSequence>, scales: IntArray)
    fun showShareScaleDialog(titles: Array<CharSequence>, scales: IntArray)
    fun showConfirmDiscardTimeLapse()
    fun showConfirmOverrideTimeLapse()
  }

  interface Navigator {
    fun showPostWork(canvasId: Long)
  }
}
