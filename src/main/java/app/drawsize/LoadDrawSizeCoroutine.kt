package app.drawsize

import androidx.compose.foundation.pager.PagerState as r_2

/**
 * index is forwarded unchanged, and 0f is always the second argument.
 */
suspend fun loadDrawSizeCoroutine(
    state: r_2,
    index: Int,
) {
    state.animateScrollToPage(index, 0f)
}
