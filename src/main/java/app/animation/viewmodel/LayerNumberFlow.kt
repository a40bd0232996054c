/*
 * Wraps an Int flow and re-emits each value plus one, so a zero-based layer index of 0 is shown as
 * 1.
 */
package app.animation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Operator
// layerIndex.map { it + 1 }
class LayerNumberFlow(private val source: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(object: FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                collector.emit(value + 1)
            }
        })
    }
}
