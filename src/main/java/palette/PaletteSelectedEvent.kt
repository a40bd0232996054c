/*
 * Tracking event for a palette choice, recording the source screen's code and, when present, its
 * tag.
 */
package palette

import android.os.Bundle
import analytics.NorlaliaSource
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes

class PaletteSelectedEvent(source: NorlaliaSource) : TrackingEvent {
    override val name = "palette_selected"
    override val extras = Bundle().apply {
        putString("screen_name", ScreenNameCodes.value(source.screenId))
        source.tag?.let { putString("tag", it) }
    }
}
