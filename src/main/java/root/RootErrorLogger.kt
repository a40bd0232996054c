/*
 * Logs failures from the stored flag load through the presenter's logger, tagged RootPresenter.
 */
package root

import io.reactivex.rxjava3.functions.Consumer

class RootErrorLogger(val presenter: RootPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("RootPresenter", throwable)
    }
}
