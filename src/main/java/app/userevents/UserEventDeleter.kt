package app.userevents

import io.reactivex.rxjava3.core.Completable

interface UserEventDeleter {
    /**
     * ApiUserEventDeleter implements this by sending the page with the auth token.
     */
    fun loadEvents(page: Int): Completable
}
