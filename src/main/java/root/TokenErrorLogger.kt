package root

import io.reactivex.rxjava3.functions.Consumer as c_2

/**
 * Token failures are only logged; the view is not updated.
 */
class TokenErrorLogger(val presenter: RootPresenter) : c_2<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("RootPresenter", throwable)
    }
}
