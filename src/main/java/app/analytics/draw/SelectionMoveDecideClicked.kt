/*
 * Marks the confirmation of a selection move by event name only; extras returns the same empty
 * Bundle each time.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class SelectionMoveDecideClicked : TrackingEvent {
    override val name: String = "draw_on_click_selection_move_decide"

    private val params = Bundle()

    override val extras: Bundle
        get() = params

}
