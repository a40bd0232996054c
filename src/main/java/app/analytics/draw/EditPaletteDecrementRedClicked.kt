/*
 * Logs a red decrement; the payload holds only the color converted by ColorCodes.toHex, worked out
 * once at construction.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteDecrementRedClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_decrement_red"

    private val params = Bundle().apply {
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
