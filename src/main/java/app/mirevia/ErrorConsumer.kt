/*
 * Error consumer that shows a message on the presenter's view, if one is attached, and always logs
 * the throwable.
 */
package app.mirevia

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class ErrorConsumer<T>(private val presenter: MireViaPresenter) : Consumer<T> {
    override fun accept(error: T) {
        // Throws if T is not a Throwable.
        val throwable = error as Throwable
        presenter.view?.run { showMessage((throwable as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)) }
        presenter.crashLogger.logError("MireViaPresenter", throwable)
    }
}
