/*
 * Logs a hue decrement click; the whole color, formatted by ColorCodes.toHex, is the only
 * parameter.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteDecrementHueClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_decrement_hue"

    private val params = Bundle().apply {
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
