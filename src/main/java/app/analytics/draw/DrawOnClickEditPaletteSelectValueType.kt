/*
 * Builds a palette value type tracking event that stores the value property of the given
 * DrawEditColorValueType under the key "type".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import net.garvalor.norlalia.common.model.application.DrawEditColorValueType

class DrawOnClickEditPaletteSelectValueType(type: DrawEditColorValueType) : TrackingEvent {
    override val name = "draw_on_click_edit_palette_select_value_type"
    override val extras: Bundle = Bundle().apply {
        putString("type", type.value)
    }
}
