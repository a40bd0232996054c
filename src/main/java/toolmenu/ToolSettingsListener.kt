package toolmenu

import listener.SliderChangeListener

class ToolSettingsListener(val fragment: EraserMenuDialogFragment) : SliderChangeListener {
    /**
     * Each move only previews. The size is committed once, on release.
     */
    override fun onSliderMoved(value: Int) {
        fragment.viewModel.onEraserSizeProgressChanged(value)
    }

    override fun onSliderStart() {
        // no op
    }

    override fun onSliderCommit(value: Int) {
        fragment.viewModel.onEraserSizeProgressChanged(value)
    }
}
