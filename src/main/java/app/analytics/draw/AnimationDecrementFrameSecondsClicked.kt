/*
 * Reports a frame-seconds decrement, sending the duration as text cut to two decimals.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import java.math.BigDecimal
import java.math.RoundingMode

class AnimationDecrementFrameSecondsClicked(
    frameSeconds: Float,
) : TrackingEvent {
    override val name: String = "draw_animation_on_click_decrement_frame_seconds"

    private val params = Bundle().apply {
        putString(
            "frame_seconds",
            BigDecimal(frameSeconds.toString())
                .setScale(2, RoundingMode.FLOOR)
                .toPlainString(),
        )
    }

    override val extras: Bundle
        get() = params
}
