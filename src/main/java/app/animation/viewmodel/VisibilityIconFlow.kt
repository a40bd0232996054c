/*
 * Wraps a Boolean flow and re-emits each value as a drawable resource id, true as the visible
 * layer icon and false as the invisible one, one output per input.
 */
package app.animation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.garvalor.norlalia.R

// isVisible.map { if (it) ic_layer_visible else ic_layer_invisible }
class VisibilityIconFlow(private val source: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(object: FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                collector.emit(if (value) R.drawable.ic_layer_visible else R.drawable.ic_layer_invisible)
            }
        })
    }
}
