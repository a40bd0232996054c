/*
 * Emits the Boolean array to the collector as given, without checking or replacing null slots.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import kotlinx.coroutines.flow.FlowCollector

object BooleanCombineContinuation {
  suspend operator fun invoke(collector: FlowCollector<Array<Boolean?>>, values: Array<Boolean?>) {
    collector.emit(values)
  }
}
