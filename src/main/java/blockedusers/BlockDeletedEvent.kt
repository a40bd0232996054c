package blockedusers

import android.os.Bundle
import analytics.TrackingSource
import analytics.TrackingEvent
import androidx.activity.t_2

class BlockDeletedEvent(userId: Int, source: TrackingSource) : TrackingEvent {
    override val name: String = "block_deleted"

    override val extras: Bundle = Bundle().apply {
        // The user id goes into the bundle as a string, not as an int.
        putString("user_id", userId.toString())
        putString("screen_name", t_2.c(source.screenId))
    }
}
