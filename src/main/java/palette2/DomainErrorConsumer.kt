/*
 * Handles a failed action on one palette row. It re-enables the row, shows a DomainException's
 * message on the presenter's view when both exist, and always logs the error.
 */
package palette2

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

class DomainErrorConsumer(private val item: DownloadPaletteItem,
                          private val presenter: PalettesPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        item.isEnabled.value = true
        if (t is DomainException) {
            t.message
                    ?.let { presenter.view?.showError(it) }
        }
        presenter.logger.logError("PalettesPresenter", t)
    }
}
