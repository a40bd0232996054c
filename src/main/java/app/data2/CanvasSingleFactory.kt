/*
 * Declares a factory that builds a Single of any element type for an id.
 */
package app.data2

import io.reactivex.rxjava3.core.Single

interface CanvasSingleFactory {
    fun create(id: Int): Single<*>
}
