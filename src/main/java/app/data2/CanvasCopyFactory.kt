/*
 * Declares a factory that returns a Single for a canvas id.
 */
package app.data2

import io.reactivex.rxjava3.core.Single

interface CanvasCopyFactory {
    fun create(id: Int): Single<*>
}
