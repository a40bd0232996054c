package repository

import io.reactivex.rxjava3.core.Single

/**
 * Loads one page of items for the page number the caller passes.
 */
interface TortaNorSource {
    fun loadItems(page: Int): Single<*>
}
