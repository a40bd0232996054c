/*
 * Supplies a Single of draw data; the implementation yields draw sizes.
 */
package app.draw.data

import io.reactivex.Single

interface DrawListSource {
    fun createDraws(): Single<*>
}
