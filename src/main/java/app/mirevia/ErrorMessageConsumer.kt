/*
 * Follows the same steps as ErrorConsumer: the attached view gets a DomainException's non-null
 * message, or else the unknown_error string, and every error is logged.
 */
package app.mirevia

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class ErrorMessageConsumer<T>(private val presenter: MireViaPresenter) : Consumer<T> {
    override fun accept(error: T) {
        // Non-Throwable input throws here.
        val throwable = error as Throwable
        presenter.view?.run { showMessage((throwable as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)) }
        presenter.crashLogger.logError("MireViaPresenter", throwable)
    }
}
