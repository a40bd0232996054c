package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.u_2

class EditPaletteDecrementSaturationClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_decrement_saturation"

    private val params = Bundle().apply {
        // The payload matches every other edit palette event: a single "color" key from u_2.D.
        putString("color", u_2.D(color))
    }

    override val extras: Bundle
        get() = params
}
