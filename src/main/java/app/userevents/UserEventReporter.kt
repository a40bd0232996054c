package app.userevents

import io.reactivex.rxjava3.core.Completable

interface UserEventReporter {
    /**
     * ApiUserEventReporter implements this by sending id and category with the auth token.
     */
    fun reportUserEvent(id: Int, category: String): Completable
}
