package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ScreenNameCodes
import net.garvalor.norlalia.common.model.application.DrawType

/**
 * Logs drawType.value and the result of ScreenNameCodes.value on the screen Int, not the raw number.
 */
class DrawSaved(
    drawType: DrawType,
    sourceScreenName: Int,
) : TrackingEvent {
    override val name = "draw_saved"
    override val extras = Bundle().apply {
        putString("draw_type", drawType.value)
        putString("screen_name", ScreenNameCodes.value(sourceScreenName))
    }
}
