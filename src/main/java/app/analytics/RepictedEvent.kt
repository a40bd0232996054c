/*
 * Reports repicting a work; its extras use the same work_id, screen_name and optional tag keys as
 * the like and repict-deleted work events.
 */
package app.analytics

import analytics.NorlaliaSource
import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ScreenNameCodes

class RepictedEvent(
    workId: Int,
    source: NorlaliaSource
) : TrackingEvent {
    override val name = "repicted"
    override val extras = Bundle().apply {
        putString("work_id", workId.toString())
        putString("screen_name", ScreenNameCodes.value(source.screenId))
        source.tag?.let {
            putString("tag", it)
        }
    }
}
