package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import kotlinx.coroutines.flow.FlowCollector

object BooleanAnyTrueCombineContinuation {
  // Emits true when at least one of the combined values is true.
  suspend operator fun invoke(collector: FlowCollector<Boolean>, values: Array<Boolean>) {
    // An empty values array emits false, and the loop reads every element even after a true.
    var any = false
    values.forEach { b -> if (b) any = true }
    collector.emit(any)
  }
}
