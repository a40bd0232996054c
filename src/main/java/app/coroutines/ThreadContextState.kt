/*
 * Parallel arrays of applied elements and their old values, filled in fold order. index marks the
 * next free slot.
 */
package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class ThreadContextState(
    val context: CoroutineContext,
    size: Int,
) {
    var index = 0

    val values = arrayOfNulls<Any>(size)

    val ops = arrayOfNulls<ThreadContextElement<Any>>(size)
}
