/*
 * Select-resize touch is enabled only while zoomed, and then only if an edge is touched or the
 * color picker is closed. For example, zoomed with the picker open and no edge touched gives
 * false.
 */
package app.draw

import app.color.EdgeTouchState
import kotlinx.coroutines.flow.combine
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity

suspend fun DrawActivity.collectSelectResizeEnabled() {
    // Recomputed whenever any of the three flows emits.
    combine(
        viewModel.isZoomed,
        binding.canvasView.selectResizeEdgeTouchState,
        viewModel.isColorPickerOpen
    ) { isZoomed, edgeTouchState, isColorPickerOpen ->
        isZoomed && (edgeTouchState != EdgeTouchState.NONE || !isColorPickerOpen)
    }.collect {
        binding.canvasView.selectResizeIsEnabledTouch = it
    }
}
