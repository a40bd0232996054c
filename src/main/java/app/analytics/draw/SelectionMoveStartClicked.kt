/*
 * Marks the start of a selection move, with no parameters attached.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class SelectionMoveStartClicked : TrackingEvent {
    override val name: String = "draw_on_click_selection_move_start"

    private val params = Bundle()

    override val extras: Bundle
        get() = params

}
