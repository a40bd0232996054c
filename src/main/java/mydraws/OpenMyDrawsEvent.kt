package mydraws

import android.os.Bundle
import analytics.TrackingEvent

/** Sent when the my-draws screen opens. */
class OpenMyDrawsEvent : TrackingEvent {
    override val name = "open_my_draws"
    override val extras = Bundle()
}
