package palette

import android.os.Bundle
import analytics.TrackingEvent

/**
 * Tracking event for a saved palette renamed from the select dialog.
 */
class PaletteRenamedEvent(oldPaletteName: String, newPaletteName: String) : TrackingEvent {
    override val name = "palette_renamed"
    override val extras = Bundle().apply {
        putString("old_palette_name", oldPaletteName)
        putString("new_palette_name", newPaletteName)
    }
}
