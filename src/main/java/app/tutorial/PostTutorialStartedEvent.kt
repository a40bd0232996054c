/*
 * Tracking event post_tutorial_started with an empty extras Bundle; its tag is built by
 * TrackingEventHelper.describe.
 */
package app.tutorial

import analytics.TrackingEvent
import android.os.Bundle

class PostTutorialStartedEvent : TrackingEvent {
    override val name = "post_tutorial_started"
    override val extras = Bundle()
    override val tag: String get() = TrackingEvent.TrackingEventHelper.describe(this)
}
