package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.t_2

class CreateCanvasClickedEvent(
  sourceScreenName: Int,
) : TrackingEvent {

  override val name: String = "create_canvas_clicked"

  override val extras: Bundle = Bundle().apply {
    // sourceScreenName is an Int; only the string from t_2.c is sent.
    putString("screen_name", t_2.c(sourceScreenName))
  }
}
