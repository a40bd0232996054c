/*
 * Describes a tracking event built from a Draw, logging the Draw's id through toString and its
 * drawType's value string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import net.garvalor.norlalia.common.model.application.Draw

internal class DrawDetached(draw: Draw) : TrackingEvent {
  override val name: String = "draw_detached"
  override val extras: Bundle =
    Bundle().apply {
      putString("id", draw.id.toString())
      // The draw type's value is put in as given, with no conversion here.
      putString("draw_type", draw.drawType.value)
    }
}
