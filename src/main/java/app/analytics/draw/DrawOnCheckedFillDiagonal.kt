/*
 * Describes the tracking event for the diagonal fill switch, logging its state under "is_on" as
 * "true" or "false".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnCheckedFillDiagonal(isFillDiagonal: Boolean) : TrackingEvent {
  override val name: String = "draw_on_checked_fill_diagonal"
  override val extras: Bundle =
    Bundle().apply {
      putString("is_on", isFillDiagonal.toString())
    }
}
