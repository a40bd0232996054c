package root

import io.reactivex.rxjava3.functions.Consumer as c_2

/**
 * Config sync failures are only logged; nothing is shown to the user.
 */
class ConfigErrorLogger(val presenter: RootPresenter) : c_2<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("RootPresenter", throwable)
    }
}
