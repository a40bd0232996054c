/*
 * Hands each emitted ColorPosition to the presenter's scrollPaletteToPosition, so the palette
 * scroll follows the flow.
 */
package net.garvalor.norlalia.ui.draw.canvas

import color.ColorPosition
import kotlinx.coroutines.flow.FlowCollector

internal class ToolStateCollector(
    private val activity: DrawActivity
) : FlowCollector<ColorPosition> {
    override suspend fun emit(value: ColorPosition) {
        activity.presenter.scrollPaletteToPosition(value)
    }
}
