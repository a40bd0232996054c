/*
 * Values from the slider while dragging go to previewBrushSize, and the value on release goes to
 * setBrushSize. Starting a drag does nothing.
 */
package toolmenu

import listener.SliderChangeListener

internal class ShapeSizeSliderListener(private val fragment: ShapeMenuDialogFragment) :
    SliderChangeListener {
    override fun onStartTracking() {
    }

    override fun onValueChange(value: Int) {
        fragment.drawViewModel.previewBrushSize(value)
    }

    override fun onStopTracking(value: Int) {
        fragment.drawViewModel.setBrushSize(value)
    }
}
