package pagination

import io.reactivex.rxjava3.core.Completable

/**
 * Loads one page by number and returns a Completable.
 */
interface UserBlockSource {
    fun loadPage(page: Int): Completable
}
