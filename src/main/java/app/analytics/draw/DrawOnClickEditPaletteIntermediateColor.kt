/*
 * Describes the tracking event for the palette editor's intermediate color action; it has no
 * extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickEditPaletteIntermediateColor : TrackingEvent {
  override val name: String = "draw_on_click_edit_palette_intermediate_color"
  override val extras: Bundle = Bundle()
}
