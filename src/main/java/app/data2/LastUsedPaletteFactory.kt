package app.data2

import io.reactivex.rxjava3.core.Maybe

/**
 * Each call returns a new Maybe whose element type is left open: the last used
 * palette, or empty when there is none.
 */
interface LastUsedPaletteFactory {
    fun create(): Maybe<*>
}
