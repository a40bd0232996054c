package pagination

import io.reactivex.rxjava3.core.Single

interface UserPageSource {
    /**
     * The user with the given id, with tab counts, following users and timeline mute setting.
     */
    fun fetchUsers(page: Int): Single<UserDetail>
}
