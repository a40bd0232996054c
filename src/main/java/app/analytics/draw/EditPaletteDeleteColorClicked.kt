package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.u_2

class EditPaletteDeleteColorClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_delete_color"

    private val params = Bundle().apply {
        // Logs the color passed in, through u_2.D, matching the other edit palette events.
        putString("color", u_2.D(color))
    }

    override val extras: Bundle
        get() = params
}
