/*
 * Logs notification registration failures through the presenter's logger, tagged RootPresenter.
 */
package root

import io.reactivex.rxjava3.functions.Consumer

class NotificationErrorLogger(val presenter: RootPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("RootPresenter", throwable)
    }
}
