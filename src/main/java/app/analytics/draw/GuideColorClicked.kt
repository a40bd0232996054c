package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.u_2

class GuideColorClicked(
    color: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_guide_color"

    private val params = Bundle().apply {
        // The guide color is logged through u_2.D, like the palette color events.
        putString("color", u_2.D(color))
    }

    override val extras: Bundle
        get() = params
}
