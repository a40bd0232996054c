/*
 * Builds the palette sort colors tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickEditPaletteSortColors : TrackingEvent {
    override val name = "draw_on_click_edit_palette_sort_colors"
    override val extras = Bundle()
}
