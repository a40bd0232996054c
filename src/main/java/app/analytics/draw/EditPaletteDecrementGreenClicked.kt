/*
 * Records a green decrement by sending the color Int, after ColorCodes.toHex, under the single key
 * "color".
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteDecrementGreenClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_decrement_green"

    private val params = Bundle().apply {
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
