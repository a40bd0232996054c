package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.u_2

internal class DrawOnClickEditPaletteInputColorCode(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_input_color_code"
  override val extras: Bundle =
    Bundle().apply {
      // The typed color code is logged through the same u_2.D conversion.
      putString("color", u_2.D(color))
    }
}
