package app.data2

import single.Single

/**
 * Returns a single for the canvas with the given id.
 */
interface CanvasSingleFactory {
    fun create(id: Int): Single<*>
}
