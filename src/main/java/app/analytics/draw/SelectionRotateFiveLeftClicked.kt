/*
 * Marks a left rotation click on the selection, sent as a name with an empty Bundle.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class SelectionRotateFiveLeftClicked : TrackingEvent {
    override val name: String = "draw_on_click_selection_rotate_five_left"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
