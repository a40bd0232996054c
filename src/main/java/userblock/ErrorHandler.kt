/*
 * Logs every error from a block request. Only a `DomainException` that has a message is also shown
 * to the user. Any other error is logged only.
 */
package userblock

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

class ErrorHandler(
    private val presenter: UserBlockPresenter,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("UserBlockPresenter", throwable)
        when (throwable) {
            is DomainException -> {
                // Nothing is shown when the message is null or no view is attached.
                throwable.message?.let<String, Unit> {
                    presenter.view?.showError(it)
                }
            }
        }
    }
}
