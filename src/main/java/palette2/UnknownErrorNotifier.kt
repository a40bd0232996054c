/*
 * Same steps as UnknownErrorConsumer: the generic unknown-error message goes to the view when one
 * is attached, then the throwable is logged.
 */
package palette2

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R

class UnknownErrorNotifier(private val presenter: PalettesPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.view?.showError(presenter.resources.getString(R.string.unknown_error))
        presenter.logger.logError("PalettesPresenter", t)
    }
}
