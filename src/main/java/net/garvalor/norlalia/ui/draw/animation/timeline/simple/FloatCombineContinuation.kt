/*
 * Forwards the Float array to the collector unchanged and suspends while emit runs.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import kotlinx.coroutines.flow.FlowCollector

object FloatCombineContinuation {
  suspend operator fun invoke(collector: FlowCollector<Array<Float?>>, values: Array<Float?>) {
    collector.emit(values)
  }
}
