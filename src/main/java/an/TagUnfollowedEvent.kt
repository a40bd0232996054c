/*
 * A TrackingEvent named "work_tag_follow_deleted"; its extras Bundle holds the tag name under
 * "tag_name", like TagFollowedEvent.
 */
package an

import analytics.TrackingEvent
import android.os.Bundle

class TagUnfollowedEvent(tagName: String) : TrackingEvent {
    override val name = "work_tag_follow_deleted"
    override val extras = Bundle().apply {
        putString("tag_name", tagName)
    }
    override val tag: String get() = TrackingEvent.TrackingEventHelper.describe(this)
}
