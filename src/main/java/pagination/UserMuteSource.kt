package pagination

import io.reactivex.rxjava3.core.Completable

interface UserMuteSource {
    /**
     * Loads one page by number and returns a Completable.
     */
    fun loadPage(page: Int): Completable
}
