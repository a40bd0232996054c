/*
 * Builds the analytics event sent after a user is muted, carrying the user ID and a screen name.
 */
package usermute

import android.os.Bundle
import analytics.NorlaliaSource
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes

class MuteEvent(userId: Int, source: NorlaliaSource) : TrackingEvent {

  override val name = "muted"
  override val extras = Bundle().apply {
    putString("user_id", userId.toString())
    // The screen name is looked up from the source's screen ID.
    putString("screen_name", ScreenNameCodes.value(source.screenId))
  }
}
