/*
 * A function object that resets the canvas through the presenter when invoked.
 */
package app.draw

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

class ResetCanvasAction(private val activity: DrawActivity) : () -> Unit {
    override fun invoke() {
        activity.presenter.reset()
    }
}
