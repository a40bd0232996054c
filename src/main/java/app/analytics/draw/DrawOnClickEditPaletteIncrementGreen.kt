package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.u_2

internal class DrawOnClickEditPaletteIncrementGreen(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_increment_green"
  override val extras: Bundle =
    Bundle().apply {
      // Green increment logs the color through u_2.D, like the other channels.
      putString("color", u_2.D(color))
    }
}
