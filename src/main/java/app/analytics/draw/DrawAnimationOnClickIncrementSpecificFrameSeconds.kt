package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import java.math.BigDecimal
import java.math.RoundingMode

internal class DrawAnimationOnClickIncrementSpecificFrameSeconds(frameSeconds: Float) :
  TrackingEvent {
  override val name: String = "draw_animation_on_click_increment_specific_frame_seconds"
  override val extras: Bundle =
    Bundle().apply {
      // Parsing Float.toString avoids binary noise; NaN or infinity makes it throw.
      val bigDecimal = BigDecimal(frameSeconds.toString())
      // FLOOR cuts digits, e.g. 2.999 gives "2.99"; the separator follows the default locale.
      val roundedFrameSeconds = "%.2f".format(bigDecimal.setScale(2, RoundingMode.FLOOR))
      putString("frame_seconds", roundedFrameSeconds)
    }
}
