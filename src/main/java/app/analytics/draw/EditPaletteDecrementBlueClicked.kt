package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.u_2

class EditPaletteDecrementBlueClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_decrement_blue"

    private val params = Bundle().apply {
        // Stores the color after u_2.D, the same conversion every palette event here uses.
        putString("color", u_2.D(color))
    }

    override val extras: Bundle
        get() = params
}
