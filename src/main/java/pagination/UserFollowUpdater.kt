package pagination

import io.reactivex.rxjava3.core.Completable

interface UserFollowUpdater {
    /**
     * flag chooses which of two operations runs for the page.
     */
    fun loadPage(page: Int, flag: Boolean): Completable
}
