/*
 * Fold step that keeps the first ThreadContextElement in a context. Once one is found, later
 * elements cannot replace it.
 */
package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object FindOne :
    Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        foundOne: ThreadContextElement<*>?,
        element: CoroutineContext.Element,
    ): ThreadContextElement<*>? = foundOne ?: (element as? ThreadContextElement<*>)
}
