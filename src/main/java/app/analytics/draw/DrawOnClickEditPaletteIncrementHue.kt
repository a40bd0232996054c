package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.u_2

internal class DrawOnClickEditPaletteIncrementHue(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_increment_hue"
  override val extras: Bundle =
    Bundle().apply {
      // Hue increment logs the color string from u_2.D, not the Int.
      putString("color", u_2.D(color))
    }
}
