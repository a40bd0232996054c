/*
 * Reports a per-frame seconds decrement, sending the seconds as a two-decimal string.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import java.math.BigDecimal
import java.math.RoundingMode

class AnimationDecrementSpecificFrameSecondsClicked(
    frameSeconds: Float,
) : TrackingEvent {
    override val name: String = "draw_animation_on_click_decrement_specific_frame_seconds"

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
