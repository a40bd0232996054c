/*
 * Shows the generic unknown-error message on the presenter's view when one is attached, then logs
 * the throwable.
 */
package palette2

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R

class UnknownErrorConsumer(private val presenter: PalettesPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.view?.showError(presenter.resources.getString(R.string.unknown_error))
        presenter.logger.logError("PalettesPresenter", t)
    }
}
