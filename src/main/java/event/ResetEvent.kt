package event

import analytics.TrackingEvent
import android.os.Bundle

/** The draw screen's preview settings sheet: the reset action. */
class ResetEvent : TrackingEvent {
    override val name = "draw_preview_reset"
    override val extras = Bundle()
}
