package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes

class CreateCanvasClickedEvent(
  sourceScreenName: Int,
) : TrackingEvent {

  override val name: String = "create_canvas_clicked"

  override val extras: Bundle = Bundle().apply {
    // sourceScreenName is an Int; only the string from ScreenNameCodes.value is sent.
    putString("screen_name", ScreenNameCodes.value(sourceScreenName))
  }
}
