package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.u_2

class EditPaletteSaturationChanged(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_changed_edit_palette_saturation_value"

    private val params = Bundle().apply {
        // The payload is the color after u_2.D; saturation has no key of its own.
        putString("color", u_2.D(color))
    }

    override val extras: Bundle
        get() = params
}
