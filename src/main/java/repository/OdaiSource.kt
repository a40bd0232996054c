package repository

import io.reactivex.rxjava3.core.Single

/**
 * Loads the odai with the id the caller passes.
 */
interface OdaiSource {
    fun load(id: Int): Single<*>
}
