/*
 * Builds the palette combine color tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickEditPaletteCombineColor : TrackingEvent {
    override val name = "draw_on_click_edit_palette_combine_color"
    override val extras = Bundle()
}
