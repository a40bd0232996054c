/*
 * Analytics event recording that a user was shared, with a fixed name, a tag built by the tracking
 * helper and extras carrying the user id and source screen.
 */
package app.userdetail

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes

internal class ShareUserClickedEvent(userId: Int, sourceScreenName: Int) : TrackingEvent {

    override val name: String = "share_user_clicked"

    override val tag: String get() = TrackingEvent.TrackingEventHelper.describe(this)

    /**
     * Built once at construction from the constructor arguments, with the screen code mapped to
     * its name.
     */
    override val extras = Bundle().apply {
        putString("user_id", userId.toString())
        putString("screen_name", ScreenNameCodes.value(sourceScreenName))
    }
}
