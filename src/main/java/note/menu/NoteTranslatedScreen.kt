/*
 * Tracking event for the translated-note screen. Its extras Bundle is filled once at construction
 * and returned as the same instance each time.
 */
package note.menu

import android.os.Bundle
import androidx.activity.ScreenNameCodes
import analytics.NorlaliaSource
import analytics.TrackingEvent

class NoteTranslatedScreen(id: Int, source: NorlaliaSource) : TrackingEvent {

  private val routeName = "note_translated"
  private val args = Bundle()

  override val name: String get() = routeName

  override val extras: Bundle get() = args

  init {
    args.putString("note_id", "$id")
    args.putString("screen_name", ScreenNameCodes.value(source.screenId))
  }
}
