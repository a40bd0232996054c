package app.userevents

import io.reactivex.rxjava3.core.Completable

interface UserEventDeleter {
    /**
     * ApiUserEventDeleter implements this by sending the page with the auth token.
     */
    fun deleteUserEvent(page: Int): Completable
}
