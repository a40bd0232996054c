package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteBrightnessChanged(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_changed_edit_palette_brightness_value"

    private val params = Bundle().apply {
        // The color, not a separate brightness number, is logged after ColorCodes.toHex conversion.
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
