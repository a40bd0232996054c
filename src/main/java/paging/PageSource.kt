package paging

import io.reactivex.rxjava3.core.Single

/**
 * Loads a page by its number.
 */
interface PageSource {
    /**
     * How page and refresh map onto requests is left to implementations.
     */
    fun load(page: Int, refresh: Boolean): Single<Any>
}
