/*
 * Builds a resize tracking event that stores the width and height of the chosen DPDrawSize as
 * separate decimal strings.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import net.garvalor.norlalia.common.model.application.DPDrawSize

class DrawOnSelectResize(drawSize: DPDrawSize) : TrackingEvent {
    override val name = "draw_on_select_resize"
    override val extras: Bundle = Bundle().apply {
        putString("width", drawSize.width.toString())
        putString("height", drawSize.height.toString())
    }
}
