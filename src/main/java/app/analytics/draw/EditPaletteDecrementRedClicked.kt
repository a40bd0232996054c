package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.u_2

class EditPaletteDecrementRedClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_edit_palette_decrement_red"

    private val params = Bundle().apply {
        // The red decrement logs the same color payload as the green and blue variants.
        putString("color", u_2.D(color))
    }

    override val extras: Bundle
        get() = params
}
