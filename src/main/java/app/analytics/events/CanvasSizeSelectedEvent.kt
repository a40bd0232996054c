/*
 * Builds the canvas_size_selected analytics event from a chosen draw size and its source screen,
 * sending every value as a string.
 */
package app.analytics.events

import android.os.Bundle
import analytics.ScreenSource
import analytics.TrackingEvent
import androidx.activity.ScreenNameCodes
import net.garvalor.norlalia.common.model.application.DPDrawSize

class CanvasSizeSelectedEvent(
  drawSize: DPDrawSize,
  source: ScreenSource,
) : TrackingEvent {

  override val name: String = "canvas_size_selected"

  override val extras: Bundle = Bundle().apply {
    putString("width", drawSize.width.toString())
    putString("height", drawSize.height.toString())
    putString("screen_name", ScreenNameCodes.value(source.screenId))
    // When the source has no tag, the tag key is left out entirely rather than sent empty.
    source.tag?.let { putString("tag", it) }
  }
}
