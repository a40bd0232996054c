package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

/**
 * "color" holds the result of ColorCodes.toHex(colorIndex), not the raw index number.
 */
class DrawOnClickEditPaletteCopyColor(colorIndex: Int) : TrackingEvent {
    override val name = "draw_on_click_edit_palette_copy_color"
    override val extras: Bundle = Bundle().apply {
        putString("color", ColorCodes.toHex(colorIndex))
    }
}
