package app.data2

import io.reactivex.rxjava3.core.Completable as SingleTask

/**
 * Returns a SingleTask for the canvas id; it yields no value, only completion or error.
 */
interface CanvasDuplicateFactory {
    fun create(id: Int): SingleTask
}
