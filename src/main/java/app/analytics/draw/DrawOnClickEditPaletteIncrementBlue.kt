package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

internal class DrawOnClickEditPaletteIncrementBlue(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_increment_blue"
  override val extras: Bundle =
    Bundle().apply {
      // Color is logged as the string ColorCodes.toHex returns, not the raw Int.
      putString("color", ColorCodes.toHex(color))
    }
}
