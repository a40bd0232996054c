package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

internal class DrawOnClickEditPaletteIncrementGreen(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_increment_green"
  override val extras: Bundle =
    Bundle().apply {
      // Green increment logs the color through ColorCodes.toHex, like the other channels.
      putString("color", ColorCodes.toHex(color))
    }
}
