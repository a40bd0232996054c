/*
 * Waits for a layout pass where the view has a nonzero width and height. It then unregisters
 * itself so the cropped image is refreshed only once.
 */
package app.draw

import android.view.ViewTreeObserver
import net.garvalor.norlalia.ui.draw.canvas.ScalableImageView

class ScalableImageLayoutListener(private val view: ScalableImageView) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.width != 0 && view.height != 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            view.refreshCroppedImage()
        }
    }
}
