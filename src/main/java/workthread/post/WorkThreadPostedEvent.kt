/*
 * Analytics event recording that a post was made, with the work id as a string extra.
 */
package workthread.post

import android.os.Bundle
import analytics.TrackingEvent

class WorkThreadPostedEvent(workId: Int) : TrackingEvent {

    override val name: String
        get() = "work_thread_posted"

    /**
     * The bundle is built once at construction, and the same instance is returned on every read.
     */
    private val bundle = Bundle().apply {
        putString("work_id",
            workId.toString()
        )
    }

    override val extras: Bundle
        get() = bundle
}
