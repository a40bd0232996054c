/*
 * Logs any stream error, then, if a view is attached, shows a DomainException's message; for other
 * errors or a null message, it shows the unknown-error string.
 */
package anniversary

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val presenter: AnniversaryPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.run {
            logger.logError("AnniversaryPresenter", t)
            view?.run {
                showError((t as? DomainException)?.message ?: resources.getString(R.string.unknown_error))
            }
        }
    }
}
