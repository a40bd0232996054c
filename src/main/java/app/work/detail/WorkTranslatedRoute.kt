/*
 * Tracking event named work_translated. Its extras hold the work id as a string and a screen name
 * mapped from the source's screenId.
 */
package app.work.detail

import android.os.Bundle
import analytics.NorlaliaSource
import analytics.TrackingEvent

class WorkTranslatedRoute(workId: Int, source: NorlaliaSource) : TrackingEvent {

    override val name get() = "work_translated"

    override val extras: Bundle = Bundle().apply {
        putString("work_id", workId.toString())
        putString("screen_name", androidx.activity.ScreenNameCodes.value(source.screenId))
    }

}
