/*
 * Signals a selection paste by name alone; its Bundle stays empty.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class SelectionPasteClicked : TrackingEvent {
    override val name: String = "draw_on_click_selection_paste"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
