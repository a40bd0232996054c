/*
 * Builds a specific-size resize tracking event, storing the width and height of the given
 * DPDrawSize as two strings under the keys "width" and "height".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import net.garvalor.norlalia.common.model.application.DPDrawSize

class DrawOnSelectSelectResizeSpecificSize(specificSize: DPDrawSize) : TrackingEvent {
    override val name = "draw_on_select_select_resize_specific_size"
    override val extras: Bundle = Bundle().apply {
        putString("width", specificSize.width.toString())
        putString("height", specificSize.height.toString())
    }
}
