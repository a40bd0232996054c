/*
 * Forwards the eraser slider's value to the view model both while dragging and on release; a touch
 * start sends nothing.
 */
package toolmenu

import listener.SliderChangeListener

class ToolSettingsListener(val fragment: EraserMenuDialogFragment) : SliderChangeListener {
    override fun onValueChange(value: Int) {
        fragment.viewModel.onEraserSizeProgressChanged(value)
    }

    override fun onStartTracking() {
        // no op
    }

    override fun onStopTracking(value: Int) {
        fragment.viewModel.onEraserSizeProgressChanged(value)
    }
}
