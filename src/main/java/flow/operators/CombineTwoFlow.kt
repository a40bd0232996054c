/*
 * Combines two mutable state flows through combineInternal and emits the two-argument transform's
 * result each time the handler block receives registers.
 */
package flow.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class CombineTwoFlow<T, R>(
    private val f1: MutableStateFlow<T>,
    private val f2: MutableStateFlow<T>,
    private val transform: suspend (T, T) -> R,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        combineInternal(
            collector = collector,
            flows = arrayOf(f1, f2),
            arrayFactory = { null },
        ) { registers: Array<T> ->
            emit(transform(registers[0], registers[1]))
        }
    }
}
