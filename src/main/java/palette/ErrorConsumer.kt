package palette

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class ErrorConsumer<T : Throwable>(val presenter: SelectPalettePresenter) :
    yg.c_2<T> {
    override fun accept(throwable: T) {
        // Domain errors show their own message. Other errors, or a null message, fall back to the
        // generic unknown-error string.
        presenter.viewInput.showMessage(
            (throwable as? DomainException)?.message
                ?: presenter.resources.getString(
                    R.string.unknown_error
                )
        )
        presenter.logger.logError("SelectPalettePresenter", throwable)
    }
}
