/*
 * prepareThreadContext applies a context's ThreadContextElements to the current thread and returns
 * the state that restoreThreadContext needs to undo them, so each call must be paired with one for
 * the same context. That state is NO_THREAD_ELEMENTS when there are none, the single element's old
 * value when there is one, and a ThreadContextState for two or more.
 */
package app.coroutines

import hc.e0_2
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val NO_THREAD_ELEMENTS: e0_2 = e0_2("NO_THREAD_ELEMENTS", 3)
internal val UPDATE_STATE: Function2<Any, CoroutineContext.Element, Any> = UpdateState
internal val COUNT_ALL: Function2<Any, CoroutineContext.Element, Any> = CountAll
internal val FIND_ONE: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> = FindOne

internal fun prepareThreadContext(context: CoroutineContext, prepareState: Any?): Any {
    var oldState = prepareState
    // A null prepareState forces a fresh count. Passing countAll's earlier result skips that fold.
    if (oldState == null) oldState = countAll(context)
    return when {
        oldState == 0 -> NO_THREAD_ELEMENTS
        oldState is Int -> context.fold(ThreadContextState(context, oldState), UPDATE_STATE)
        else -> (oldState as ThreadContextElement<Any>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(context: CoroutineContext, previousState: Any) {
    if (previousState === NO_THREAD_ELEMENTS) return
    if (previousState is ThreadContextState) {
        // Reverse order undoes the last-applied element first.
        for (i in previousState.ops.indices.reversed()) {
            (previousState.ops[i] as ThreadContextElement<Any?>)
                .restoreThreadContext(context, previousState.values[i])
        }
    } else {
        val element = context.fold(null, FIND_ONE) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, previousState)
    }
}

internal fun countAll(context: CoroutineContext): Any = context.fold(0, COUNT_ALL)!!
