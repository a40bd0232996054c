package app.userevents

import io.reactivex.rxjava3.core.Completable

interface UserEventReporter {
    /**
     * ApiUserEventReporter implements this by sending page and category with the auth token.
     */
    fun reportUserEvent(page: Int, category: String): Completable
}
