package pagination

import io.reactivex.rxjava3.core.Completable

interface UserFollowUpdater {
    /**
     * followed chooses which of two operations runs for the user.
     */
    fun setFollowed(userId: Int, followed: Boolean): Completable
}
