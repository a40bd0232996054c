/*
 * Sends the pen size slider's value to the draw view model both while dragging and on release.
 * Starting a drag does nothing.
 */
package toolmenu

import listener.SliderChangeListener

internal class BrushSizeSliderListener(private val fragment: PenMenuDialogFragment) :
    SliderChangeListener {
    override fun onStartTracking() {
    }

    override fun onValueChange(value: Int) {
        fragment.drawViewModel.onPenSizeProgressChanged(value)
    }

    override fun onStopTracking(value: Int) {
        fragment.drawViewModel.onPenSizeProgressChanged(value)
    }
}
