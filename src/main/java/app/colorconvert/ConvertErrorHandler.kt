/*
 * Handles a failed presenter.convert: it logs a warning, shows an error message and finishes the
 * view.
 */
package app.colorconvert

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class ConvertErrorHandler(
    private val presenter: ConvertDrawPresenter
) : Consumer<Throwable> {
    override fun accept(item: Throwable) {
        presenter.logger.logWarning("ConvertDrawPresenter", item)
        // Only a DomainException's non-null message is shown; anything else shows the
        // unknown-error string.
        presenter.view?.showError((item as? DomainException)?.message
            ?: presenter.strings.getString(R.string.unknown_error))
        presenter.view?.finish()
    }
}
