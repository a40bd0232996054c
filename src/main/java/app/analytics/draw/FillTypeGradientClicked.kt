/*
 * Signals that the gradient fill type was picked, by name alone, with an empty Bundle.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class FillTypeGradientClicked : TrackingEvent {
    override val name: String = "draw_on_click_fill_type_gradient"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
