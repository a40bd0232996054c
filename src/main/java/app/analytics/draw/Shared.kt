/*
 * Reports a completed share with the drawing type value and a screen name, both held in one Bundle
 * that every extras read returns.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes
import net.garvalor.norlalia.common.model.application.DrawType

class Shared(
    drawType: DrawType,
) : TrackingEvent {
    override val name: String = "draw_shared"

    /**
     * Only drawType differs between instances, because the screen name entry comes from a constant
     * argument.
     */
    private val params = Bundle().apply {
        putString("draw_type", drawType.value)
        // the source screen is fixed to code 46
        putString("screen_name", ScreenNameCodes.value(46))
    }

    override val extras: Bundle
        get() = params
}
