package pagination

import io.reactivex.rxjava3.core.Completable

interface UserListLoaderWithFlag {
    /**
     * flag chooses which of two operations runs for the page.
     */
    fun loadPage(page: Int, flag: Boolean): Completable
}
