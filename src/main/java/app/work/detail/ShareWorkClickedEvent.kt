/*
 * Tracking event named share_work_clicked whose extras Bundle holds the work id as a string under
 * work_id.
 */
package app.work.detail

import analytics.TrackingEvent
import android.os.Bundle

class ShareWorkClickedEvent(workId: Int) : TrackingEvent {
    override val extras = Bundle().apply {
        putString("work_id", workId.toString())
    }

    override val name: String
        get() = "share_work_clicked"
}
