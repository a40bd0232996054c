package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteDecrementSaturationClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_decrement_saturation"

    private val params = Bundle().apply {
        // The payload matches every other edit palette event: a single "color" key from ColorCodes.toHex.
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
