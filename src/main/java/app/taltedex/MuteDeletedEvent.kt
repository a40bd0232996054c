/*
 * Builds the analytics event sent when a mute is deleted. The Bundle holds the user id as a string
 * and a screen name looked up from the source's screen id.
 */
package app.taltedex

import android.os.Bundle
import analytics.NorlaliaSource
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes

class MuteDeletedEvent(
    userId: Int,
    source: NorlaliaSource
) : TrackingEvent {
    override val name: String = "mute_deleted"
    /**
     * This is recomputed on every read, not stored.
     */
    override val tag: String get() = TrackingEvent.TrackingEventHelper.describe(this)
    override val extras: Bundle

    init {
        val params =
            Bundle()
        params.putString("user_id", userId.toString())
        params.putString("screen_name", ScreenNameCodes.value(source.screenId))
        extras = params
    }
}
