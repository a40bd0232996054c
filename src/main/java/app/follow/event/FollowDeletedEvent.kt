/*
 * Builds the "follow_deleted" tracking event, whose extras hold the user id as a string and the
 * screen value ScreenNameCodes gives for the source screen code.
 */
package app.follow.event

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes

class FollowDeletedEvent(userId: Int, sourceScreenName: Int): TrackingEvent {

    override val name: String = "follow_deleted"

    override val extras = Bundle().apply {
        putString("user_id", userId.toString())
        putString("screen_name", ScreenNameCodes.value(sourceScreenName))
    }

}
