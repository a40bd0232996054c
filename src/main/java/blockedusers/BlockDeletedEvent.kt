/*
 * Builds the analytics event sent when a block is removed, carrying the user id as a string and a
 * screen name looked up from the source.
 */
package blockedusers

import android.os.Bundle
import analytics.NorlaliaSource
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes

class BlockDeletedEvent(userId: Int, source: NorlaliaSource) : TrackingEvent {
    override val name: String = "block_deleted"
    override val tag: String get() = TrackingEvent.TrackingEventHelper.describe(this)

    override val extras: Bundle = Bundle().apply {
        putString("user_id", userId.toString())
        putString("screen_name", ScreenNameCodes.value(source.screenId))
    }
}
