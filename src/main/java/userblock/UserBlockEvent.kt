/*
 * Builds the "blocked" analytics event. Its extras carry the user id as a string and a screen name
 * mapped from the source's screen id.
 */
package userblock

import android.os.Bundle
import analytics.NorlaliaSource
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes

class UserBlockEvent(
    userId: Int,
    source: NorlaliaSource,
) : TrackingEvent {
    override val name = "blocked"
    override val extras =
        Bundle().apply {
            putString("user_id", userId.toString())
            putString("screen_name", ScreenNameCodes.value(source.screenId))
        }
}
