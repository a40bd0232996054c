package event

import analytics.TrackingEvent
import android.os.Bundle

/** The draw screen's preview settings sheet: the dismiss action. */
class DismissEvent : TrackingEvent {
    override val name = "draw_preview_dismiss"
    override val extras = Bundle()
}
