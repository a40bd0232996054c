package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

internal class DrawOnClickEditPaletteInputColorCode(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_input_color_code"
  override val extras: Bundle =
    Bundle().apply {
      // The typed color code is logged through the same ColorCodes.toHex conversion.
      putString("color", ColorCodes.toHex(color))
    }
}
