package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteDecrementBrightnessClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_decrement_brightness"

    private val params = Bundle().apply {
        // Only the color is sent, not a brightness amount; it goes through ColorCodes.toHex.
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
