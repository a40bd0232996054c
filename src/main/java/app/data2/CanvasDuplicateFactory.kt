package app.data2

import io.reactivex.rxjava3.core.Completable

/**
 * Returns a Completable for the canvas id; it yields no value, only completion or error.
 */
interface CanvasDuplicateFactory {
    fun create(id: Int): Completable
}
