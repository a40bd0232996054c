package app.data2

import single.Single

/**
 * Returns a single for the canvas with the given id; its element type is left open.
 */
interface CanvasCopyFactory {
    fun create(id: Int): Single<*>
}
