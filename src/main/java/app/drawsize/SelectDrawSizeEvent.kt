/*
 * Builds the analytics event for a picked draw size: a fixed name, plus width, height and the code
 * of the source's screen as extras.
 */
package app.drawsize

import analytics.NorlaliaSource
import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ScreenNameCodes
import net.garvalor.norlalia.common.model.application.DPDrawSize

/**
 * Tracking event for a draw size picked in the select-size dialog.
 */
class SelectDrawSizeEvent(drawSize: DPDrawSize, source: NorlaliaSource) : TrackingEvent {
    override val name = "select_draw_size"
    /**
     * The bundle is filled once, when the event is constructed.
     */
    override val extras = Bundle().apply {
        putInt("width", drawSize.width)
        putInt("height", drawSize.height)
        putString("screen_name", ScreenNameCodes.value(source.screenId))
    }
}
