/*
 * Each collection runs combineInternal over the given flows and emits the three-argument
 * transform's result for register slots 0, 1 and 2, passed in that order.
 */
package flow.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombineFlow<T, R>(
    private val flows: Array<out Flow<T>>,
    private val transform: suspend (T, T, T) -> R,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        combineInternal(
            collector = collector,
            flows = flows,
            arrayFactory = { null },
        ) { registers: Array<T> ->
            emit(transform(registers[0], registers[1], registers[2]))
        }
    }
}
