package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class EditPaletteDecrementBlueClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_decrement_blue"

    private val params = Bundle().apply {
        // Stores the color after ColorCodes.toHex, the same conversion every palette event here uses.
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
