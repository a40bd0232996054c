/*
 * Builds a specific-frame-seconds tracking event that stores the seconds cut to two decimals as a
 * plain string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import java.math.BigDecimal
import java.math.RoundingMode

class DrawAnimationInputSpecificFrameSeconds(seconds: Float) : TrackingEvent {
    override val name = "draw_animation_input_specific_frame_seconds"
    override val extras: Bundle = Bundle().apply {
        val value = BigDecimal(seconds.toString())
        // FLOOR rounds toward negative infinity, so 1.239f gives "1.23" and -0.011f gives "-0.02";
        // toPlainString avoids exponent notation.
        val formattedStr = value.setScale(2, RoundingMode.FLOOR).toPlainString()
        putString("frame_seconds", formattedStr)
    }
}
