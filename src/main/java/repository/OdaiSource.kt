package repository

import io.reactivex.rxjava3.core.Single

/**
 * Loads one page of results for the page number the caller passes.
 */
interface OdaiSource {
    fun loadPage(page: Int): Single<*>
}
