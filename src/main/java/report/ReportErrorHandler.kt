/*
 * Turns a failed report submission into a message on the currently attached view.
 */
package report

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class ReportErrorHandler<T : Throwable>(private val viewModel: WorkReportViewModel) : Consumer<T> {
    override fun accept(e: T) {
        viewModel.view?.let {
            // Only a DomainException's own message is used; anything else, or a null message,
            // falls back to unknown_error.
            val message = (e as? DomainException)?.message ?: viewModel.resources.getString(R.string.unknown_error)
            it.showMessage(message)
        }
    }
}
