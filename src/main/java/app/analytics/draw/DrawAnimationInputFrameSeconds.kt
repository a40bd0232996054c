/*
 * Builds a frame-seconds tracking event that stores the seconds cut to two decimals as a plain
 * string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import java.math.BigDecimal
import java.math.RoundingMode

class DrawAnimationInputFrameSeconds(seconds: Float) : TrackingEvent {
    override val name = "draw_animation_input_frame_seconds"
    override val extras: Bundle = Bundle().apply {
        // Parsing the float's toString() gives its short decimal form, so 0.1f stays 0.1; NaN or
        // infinite input throws NumberFormatException here.
        val value = BigDecimal(seconds.toString())
        val formattedStr = value.setScale(2, RoundingMode.FLOOR).toPlainString()
        putString("frame_seconds", formattedStr)
    }
}
