/*
 * Fold step for contexts with two or more thread elements. Each ThreadContextElement is applied
 * through updateThreadContext. Its returned old value and the element itself are stored at slot
 * index, which then advances by one.
 */
package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object UpdateState : Function2<Any, CoroutineContext.Element, Any> {
    override fun invoke(updateState: Any, element: CoroutineContext.Element): Any {
        updateState as ThreadContextState
        if (element is ThreadContextElement<*>) {
            val oldState = element.updateThreadContext(updateState.context)
            val condition = updateState.index
            updateState.values[condition] = oldState
            updateState.index = condition + 1
            @Suppress("UNCHECKED_CAST")
            updateState.ops[condition] = element as ThreadContextElement<Any>
        }
        return updateState
    }
}
