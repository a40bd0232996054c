/*
 * Handles a failed next-page load by clearing the loading flag and logging, leaving the shown
 * cells unchanged.
 */
package app.userevent.list

import io.reactivex.rxjava3.functions.Consumer

class UserEventsErrorConsumer(private val presenter: UserEventsPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.loading = false
        presenter.logger.logError(UserEventsPresenter.TAG, throwable)
    }
}
