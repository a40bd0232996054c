package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

internal class DrawOnClickEditPaletteIncrementSaturation(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_increment_saturation"
  override val extras: Bundle =
    Bundle().apply {
      // Saturation increment logs the color via ColorCodes.toHex like the other increments.
      putString("color", ColorCodes.toHex(color))
    }
}
