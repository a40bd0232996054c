package app.userevents

import io.reactivex.rxjava3.core.Completable

interface UserEventDeleter {
    /**
     * ApiUserEventDeleter implements this by sending the id with the auth token.
     */
    fun deleteUserEvent(id: Int): Completable
}
