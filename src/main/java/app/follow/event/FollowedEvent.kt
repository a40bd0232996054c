package app.follow.event

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.t_2

class FollowedEvent(userId: Int, sourceScreenName: Int): TrackingEvent {

    override val name: String = "followed"

    /**
     * Same extras keys as FollowDeletedEvent, with the user id also sent as a string.
     */
    override val extras = Bundle().apply {
        putString("user_id", userId.toString())
        putString("screen_name", t_2.c(sourceScreenName))
    }

}
