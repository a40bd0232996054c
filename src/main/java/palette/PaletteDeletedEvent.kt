/*
 * Tracking event with a fixed name and no extras.
 */
package palette

import android.os.Bundle
import analytics.TrackingEvent

class PaletteDeletedEvent : TrackingEvent {
    override val name = "my_palette_deleted"
    override val extras = Bundle()
}
