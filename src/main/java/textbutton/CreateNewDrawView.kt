/*
 * Callbacks the presenter drives: show an error, show a created drawing, open the size step with
 * the current size, or close.
 */
package textbutton

import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw

interface CreateNewDrawView {
    fun showError(message: String)
    fun showDraw(draw: Draw)
    fun showNewDraw(size: DPDrawSize)
    fun close()
}
