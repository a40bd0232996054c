/*
 * Records a guide type choice, storing the Divisions label under "guide_type" when the event is
 * built.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import app.canvas.Divisions

class GuideTypeClicked(
    divisions: Divisions,
) : TrackingEvent {
    override val name: String = "draw_on_click_guide_type"

    private val params = Bundle().apply {
        putString("guide_type", divisions.label)
    }

    override val extras: Bundle
        get() = params
}
