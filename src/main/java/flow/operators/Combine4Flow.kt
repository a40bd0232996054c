/*
 * Each collection of this Flow runs combineInternal over the given flows and emits the
 * four-argument transform's result, applied to register slots 0 through 3 in that order.
 */
package flow.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Combine4Flow<T, R>(
    private val flows: Array<out Flow<T>>,
    private val transform: suspend (T, T, T, T) -> R,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        combineInternal(
            collector = collector,
            flows = flows,
            arrayFactory = { null },
        ) { registers: Array<T> ->
            emit(transform(registers[0], registers[1], registers[2], registers[3]))
        }
    }
}
