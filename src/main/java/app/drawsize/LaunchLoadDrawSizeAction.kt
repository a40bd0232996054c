/*
 * Function object that, each time it is invoked, launches a coroutine in the given scope that
 * scrolls the pager to the stored page index.
 */
package app.drawsize

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchLoadDrawSizeAction(
    private val scope: CoroutineScope,
    private val state: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            loadDrawSizeCoroutine(state, index)
        }
    }
}
