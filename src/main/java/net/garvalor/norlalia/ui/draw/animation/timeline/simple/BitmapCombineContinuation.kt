/*
 * Suspending step that passes the Bitmap array to the collector unchanged, null slots included.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

object BitmapCombineContinuation {
  suspend operator fun invoke(collector: FlowCollector<Array<Bitmap?>>, values: Array<Bitmap?>) {
    collector.emit(values)
  }
}
