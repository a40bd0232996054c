package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteSaturationChanged(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_changed_edit_palette_saturation_value"

    private val params = Bundle().apply {
        // The payload is the color after ColorCodes.toHex; saturation has no key of its own.
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
