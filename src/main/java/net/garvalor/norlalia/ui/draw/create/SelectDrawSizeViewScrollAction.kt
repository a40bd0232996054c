/*
 * Moves a pager to one fixed page index when invoked, jumping there without animation.
 */
package net.garvalor.norlalia.ui.draw.create

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class SelectDrawSizeViewScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Launching is required because scrollToPage suspends, so invoke returns at once; if the
        // scope is already cancelled, the scroll never runs.
        scope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
