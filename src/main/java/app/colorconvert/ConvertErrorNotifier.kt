/*
 * Handles a failed image analysis from the page's reload step, then closes the view.
 */
package app.colorconvert

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class ConvertErrorNotifier(
    private val presenter: ConvertDrawPresenter
) : Consumer<Throwable> {
    override fun accept(item: Throwable) {
        presenter.logger.logWarning("ConvertDrawPresenter", item)
        // Other throwables never expose their own message; they fall back to the unknown-error
        // text.
        presenter.view?.showError((item as? DomainException)?.message
            ?: presenter.strings.getString(R.string.unknown_error))
        presenter.view?.finish()
    }
}
