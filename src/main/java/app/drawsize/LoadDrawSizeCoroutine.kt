/*
 * Suspends while the pager animates to page index, with zero page offset.
 */
package app.drawsize

import androidx.compose.foundation.pager.PagerState

suspend fun loadDrawSizeCoroutine(
    state: PagerState,
    index: Int,
) {
    state.animateScrollToPage(index, 0f)
}
