package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

internal class DrawOnClickEditPaletteIncrementHue(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_increment_hue"
  override val extras: Bundle =
    Bundle().apply {
      // Hue increment logs the color string from ColorCodes.toHex, not the Int.
      putString("color", ColorCodes.toHex(color))
    }
}
