/*
 * Describes the palette editor brightness step event; the color Int is sent as whatever string
 * ColorCodes.toHex gives for it.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

internal class DrawOnClickEditPaletteIncrementBrightness(color: Int) : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_increment_brightness"
  override val extras: Bundle =
    Bundle().apply {
      putString("color", ColorCodes.toHex(color))
    }
}
