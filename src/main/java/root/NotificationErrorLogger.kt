package root

import io.reactivex.rxjava3.functions.Consumer as c_2

/**
 * Registration failures are only logged; the topic state is left as it was.
 */
class NotificationErrorLogger(val presenter: RootPresenter) : c_2<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("RootPresenter", throwable)
    }
}
