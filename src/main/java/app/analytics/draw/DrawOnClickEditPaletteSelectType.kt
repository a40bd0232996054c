/*
 * Builds a palette edit type tracking event that stores the value property of the given
 * DrawEditColorType under the key "type".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import net.garvalor.norlalia.common.model.application.DrawEditColorType

class DrawOnClickEditPaletteSelectType(type: DrawEditColorType) : TrackingEvent {
    override val name = "draw_on_click_edit_palette_select_type"
    override val extras: Bundle = Bundle().apply {
        putString("type", type.value)
    }
}
