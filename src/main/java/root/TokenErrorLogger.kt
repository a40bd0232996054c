/*
 * Logs token sync failures through the presenter's logger, tagged RootPresenter.
 */
package root

import io.reactivex.rxjava3.functions.Consumer

class TokenErrorLogger(val presenter: RootPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("RootPresenter", throwable)
    }
}
