package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ColorCodes

class GuideColorClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_guide_color"

    private val params = Bundle().apply {
        // The guide color is logged through ColorCodes.toHex, like the palette color events.
        putString("color", ColorCodes.toHex(color))
    }

    override val extras: Bundle
        get() = params
}
