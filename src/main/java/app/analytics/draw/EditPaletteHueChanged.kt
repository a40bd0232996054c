package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.u_2

class EditPaletteHueChanged(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_changed_edit_palette_hue_value"

    private val params = Bundle().apply {
        // Records the color Int via u_2.D; the hue itself has no separate key.
        putString("color", u_2.D(color))
    }

    override val extras: Bundle
        get() = params
}
