/*
 * Describes a tracking event that logs a frame duration in seconds, cut down to two decimal places
 * and stored as a plain string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import java.math.BigDecimal
import java.math.RoundingMode

internal class DrawAnimationOnClickIncrementFrameSeconds(frameSeconds: Float) : TrackingEvent {
  override val name: String = "draw_animation_on_click_increment_frame_seconds"
  override val extras: Bundle =
    Bundle().apply {
      // Parsing the Float's text keeps its short decimal form, so 0.1f becomes 0.1; "NaN" or
      // "Infinity" text makes BigDecimal throw NumberFormatException.
      val bigDecimal = BigDecimal(frameSeconds.toString())
      // FLOOR with scale 2 drops extra digits and pads short ones, so 1.257 gives "1.25", and 1.5
      // gives "1.50".
      val roundedFrameSeconds = bigDecimal.setScale(2, RoundingMode.FLOOR).toPlainString()
      putString("frame_seconds", roundedFrameSeconds)
    }
}
