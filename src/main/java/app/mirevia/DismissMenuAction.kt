/*
 * Closes an overflow menu by clearing its expanded flag, then passes the menu's item to an
 * optional callback.
 */
package app.mirevia

import androidx.compose.runtime.MutableState

import app.menu.DrawItem

class DismissMenuAction(
    val onDismiss: ((DrawItem) -> Unit)?,
    val viewModel: DrawItem,
    val expandedState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        setExpanded(expandedState, false)
        onDismiss?.invoke(viewModel)
    }
}
