package repository

import io.reactivex.rxjava3.core.Single

/**
 * Loads the tortaNor with the id the caller passes.
 */
interface TortaNorSource {
    fun load(id: Int): Single<*>
}
