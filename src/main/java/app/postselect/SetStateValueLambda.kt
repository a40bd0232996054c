/*
 * Click handler that, when invoked, writes its stored value into the given state.
 */
package app.postselect

import androidx.compose.runtime.MutableState

class SetStateValueLambda(val state: MutableState<Item?>, val value: Any) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = value
    }
}
