/*
 * Tracking event post_tutorial_done with an empty extras Bundle; its tag is built by
 * TrackingEventHelper.describe.
 */
package app.tutorial

import analytics.TrackingEvent
import android.os.Bundle

class PostTutorialDoneEvent : TrackingEvent {
    override val name = "post_tutorial_done"
    override val extras = Bundle()
    override val tag: String get() = TrackingEvent.TrackingEventHelper.describe(this)
}
