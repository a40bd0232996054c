/*
 * Rx error handler that shows a message on the presenter's view, then logs the throwable.
 */
package palette

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class ErrorConsumer<T : Throwable>(val presenter: SelectPalettePresenter) :
    Consumer<T> {
    override fun accept(throwable: T) {
        // A DomainException's message is shown; other throwables, or a null message, fall back to
        // the unknown-error string.
        presenter.viewInput.showMessage(
            (throwable as? DomainException)?.message
                ?: presenter.resources.getString(
                    R.string.unknown_error
                )
        )
        presenter.logger.logError("SelectPalettePresenter", throwable)
    }
}
