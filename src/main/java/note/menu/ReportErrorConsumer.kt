/*
 * Handles a failed report request: logs it, then shows the listener the DomainException's message,
 * falling back to the unknown-error string for any other throwable or a null message.
 */
package note.menu

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

internal class ReportErrorConsumer(
    private val presenter: NoteMenuPresenter,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("NoteMenuPresenter", throwable)
        presenter.listener?.showError(
            (throwable as? DomainException)?.message ?: presenter.resourceProvider.getString(R.string.unknown_error),
        )
    }
}
