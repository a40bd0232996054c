/*
 * Logs leaving the drawing, with its id and type value.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import net.garvalor.norlalia.common.model.application.Draw

class BackPressed(
    draw: Draw,
) : TrackingEvent {
    override val name: String = "draw_back_pressed"

    private val params = Bundle().apply {
        // Both values are read at construction, so later edits to the drawing never change this
        // event.
        putString("id", draw.id.toString())
        putString("draw_type", draw.drawType.value)
    }

    override val extras: Bundle
        get() = params
}
