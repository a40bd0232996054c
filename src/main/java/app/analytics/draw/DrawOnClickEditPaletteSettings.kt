/*
 * Builds the palette settings tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickEditPaletteSettings : TrackingEvent {
    override val name = "draw_on_click_edit_palette_settings"
    override val extras = Bundle()
}
