package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.u_2

class EditPaletteBrightnessChanged(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_changed_edit_palette_brightness_value"

    private val params = Bundle().apply {
        // The color, not a separate brightness number, is logged after u_2.D conversion.
        putString("color", u_2.D(color))
    }

    override val extras: Bundle
        get() = params
}
