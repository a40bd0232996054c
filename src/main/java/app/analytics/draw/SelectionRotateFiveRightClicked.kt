/*
 * Marks the matching right rotation click; like the left one, it carries no parameters.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class SelectionRotateFiveRightClicked : TrackingEvent {
    override val name: String = "draw_on_click_selection_rotate_five_right"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
