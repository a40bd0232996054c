/*
 * Describes the tracking event for changing one specific frame's seconds; the duration goes in its
 * extras as a two-decimal plain string.
 */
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
      // Going through toString keeps the Float's short decimal form, so 1.1f parses as 1.1 and not
      // 1.100000023...; for negatives FLOOR moves away from zero, so -1.234 gives "-1.24".
      val bigDecimal = BigDecimal(frameSeconds.toString())
      // FLOOR cuts digits, e.g. 2.999 gives "2.99", always with a dot.
      val roundedFrameSeconds = bigDecimal.setScale(2, RoundingMode.FLOOR).toPlainString()
      putString("frame_seconds", roundedFrameSeconds)
    }
}
