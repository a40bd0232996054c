package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteDeleteColorClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_delete_color"

    private val params = Bundle().apply {
        // Logs the color passed in, through ColorCodes.toHex, matching the other edit palette events.
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
