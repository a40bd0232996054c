/*
 * Emits each incoming value, cast to a nullable list, reversed to the downstream collector; null
 * stays null.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import kotlinx.coroutines.flow.FlowCollector

class ListMapCollector<T>(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mapped = (value as List<*>?)?.reversed()
        return downstream.emit(mapped)
    }
}
