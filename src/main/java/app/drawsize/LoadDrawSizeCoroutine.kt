package app.drawsize

import j0.r_2

/**
 * index is forwarded unchanged, and 0f is always the second argument.
 */
suspend fun loadDrawSizeCoroutine(
    state: r_2,
    index: Int,
) {
    state.s(index, 0f)
}
