/*
 * Logs config sync failures through the presenter's logger under the RootPresenter tag.
 */
package root

import io.reactivex.rxjava3.functions.Consumer

class ConfigErrorLogger(val presenter: RootPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("RootPresenter", throwable)
    }
}
