package event

import analytics.TrackingEvent
import android.os.Bundle

/** The draw screen's preview settings sheet: the apply action. */
class ApplyEvent : TrackingEvent {
    override val name = "draw_preview_apply"
    override val extras = Bundle()
}
