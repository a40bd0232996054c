package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.u_2

internal class DrawOnClickEditPaletteIncrementSaturation(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_increment_saturation"
  override val extras: Bundle =
    Bundle().apply {
      // Saturation increment logs the color via u_2.D like the other increments.
      putString("color", u_2.D(color))
    }
}
