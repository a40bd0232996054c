/*
 * Drops null values from an upstream flow of nullable items. Each collect wraps the downstream
 * collector in a fresh wrapper, so no state is shared between collections.
 */
package flow.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNotNullFlow<T : Any>(
    private val upstream: Flow<T?>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(FilterNotNullCollector<T>(collector))

    private class FilterNotNullCollector<T : Any>(private val collector: FlowCollector<T>) :
        FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            if (value != null) {
                collector.emit(value)
            }
        }
    }
}
