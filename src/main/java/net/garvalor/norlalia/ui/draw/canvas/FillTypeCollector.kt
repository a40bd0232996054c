/*
 * Forwards each emitted FillType to the fill button's setFillType, so the button follows the
 * current fill setting.
 */
package net.garvalor.norlalia.ui.draw.canvas

import app.canvas.FillType
import kotlinx.coroutines.flow.FlowCollector

class FillTypeCollector(
    private val activity: DrawActivity
) : FlowCollector<FillType> {
    override suspend fun emit(value: FillType) {
        activity.binding.fillButton.setFillType(value)
    }
}
