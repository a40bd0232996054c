package pagination

import io.reactivex.rxjava3.core.Completable

interface UserListLoaderByPage {
    /**
     * Loads one page by number and returns a Completable.
     */
    fun loadPage(page: Int): Completable
}
