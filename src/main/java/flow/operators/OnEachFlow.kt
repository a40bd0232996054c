/*
 * Runs a side-effect action on every upstream value, then passes that value on unchanged.
 */
package flow.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnEachFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend (T) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(OnEachCollector(collector, action))

    private class OnEachCollector<T>(
        private val collector: FlowCollector<T>,
        private val action: suspend (T) -> Unit
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The action finishes before the downstream emit, so if it throws, the value is never
            // forwarded.
            action(value)
            collector.emit(value)
        }
    }
}
