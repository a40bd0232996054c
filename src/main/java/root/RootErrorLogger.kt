package root

import io.reactivex.rxjava3.functions.Consumer as c_2

/**
 * Failures are only logged under the RootPresenter tag; the view is not told.
 */
class RootErrorLogger(val presenter: RootPresenter) : c_2<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("RootPresenter", throwable)
    }
}
