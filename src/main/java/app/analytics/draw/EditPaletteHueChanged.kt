package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteHueChanged(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_changed_edit_palette_hue_value"

    private val params = Bundle().apply {
        // Records the color Int via ColorCodes.toHex; the hue itself has no separate key.
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
