package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

internal class DrawOnClickEditPaletteIncrementRed(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_increment_red"
  override val extras: Bundle =
    Bundle().apply {
      // Red increment logs the color via ColorCodes.toHex, matching the other channels.
      putString("color", ColorCodes.toHex(color))
    }
}
