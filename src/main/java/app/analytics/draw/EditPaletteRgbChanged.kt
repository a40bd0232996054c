/*
 * Reports an RGB edit by its resulting color, passed through ColorCodes.toHex, as the single
 * "color" parameter.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteRgbChanged(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_changed_edit_palette_rgb_value"

    private val params = Bundle().apply {
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
