/*
 * Reports liking a note: the Bundle, built once when the event is created, holds note_id as a
 * decimal string plus screen_name and any tag.
 */
package app.analytics

import analytics.NorlaliaSource
import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ScreenNameCodes

class NoteLikedEvent(
    noteId: Int,
    source: NorlaliaSource
) : TrackingEvent {
    override val name = "note_liked"
    override val extras = Bundle().apply {
        putString("note_id", noteId.toString())
        putString("screen_name", ScreenNameCodes.value(source.screenId))
        source.tag?.let {
            putString("tag", it)
        }
    }
}
