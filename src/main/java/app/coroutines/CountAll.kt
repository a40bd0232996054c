/*
 * Fold step that counts ThreadContextElements. With none the result stays 0, with one it is that
 * element, and from the second on it is an Int count (2, 3, ...).
 */
package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object CountAll : Function2<Any, CoroutineContext.Element, Any> {
    override fun invoke(countState: Any, element: CoroutineContext.Element): Any {
        if (element is ThreadContextElement<*>) {
            val count = countState as? Int ?: 1
            return if (count == 0) element else count + 1
        }
        return countState
    }
}
