/*
 * Describes the tracking event for the gradient-targets-entire-layer switch, logged under "is_on"
 * as "true" or "false".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnCheckedGradientTargetEntireLayer(isOn: Boolean) : TrackingEvent {
  override val name: String = "draw_on_checked_gradient_target_entire_layer"
  override val extras: Bundle =
    Bundle().apply {
      putString("is_on", isOn.toString())
    }
}
