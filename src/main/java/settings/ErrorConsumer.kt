/*
 * Reports a failed Rx stream to the view, showing the throwable's message, or the localized
 * unknown-error string when the message is null.
 */
package settings

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R

class ErrorConsumer<T : Any>(
    private val presenter: SettingsPresenter
) : Consumer<T> {
    override fun accept(throwable: T) {
        presenter.view?.showError(
            (throwable as Throwable).message
                ?: presenter.resources.getString(R.string.unknown_error)
        )
    }
}
