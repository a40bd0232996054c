/*
 * Contract for loading jalneRel data as a Single whose element type is left open.
 */
package repository

import io.reactivex.rxjava3.core.Single

interface JalneRelSource {
    fun load(): Single<*>
}
