/*
 * Defines the palette_registered analytics event, which takes no arguments and so always reports
 * the same screen name code.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes

class PaletteRegisteredEvent : TrackingEvent {

  override val name: String = "palette_registered"

  override val extras: Bundle = Bundle().apply {
    // Fixed source screen code.
    putString("screen_name", ScreenNameCodes.value(46))
  }
}
