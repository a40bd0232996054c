/*
 * Builds the "followed" tracking event, whose extras hold the followed user id as a string and the
 * screen value ScreenNameCodes gives for the source screen code.
 */
package app.follow.event

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes

class FollowedEvent(userId: Int, sourceScreenName: Int): TrackingEvent {

    override val name: String = "followed"

    override val extras = Bundle().apply {
        putString("user_id", userId.toString())
        putString("screen_name", ScreenNameCodes.value(sourceScreenName))
    }

}
