/*
 * Handles a failed load for the presenter by logging the error and showing a message on the view,
 * if there is one.
 */
package requestbox3

import io.reactivex.rxjava3.functions.Consumer

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class LoadErrorConsumer<T : Any>(val presenter: RequestBoxSettingsPresenter) : Consumer<T> {

    override fun accept(value: T) {
        // The value is cast to Throwable and throws ClassCastException otherwise.
        val error = value as Throwable
        presenter.logger.logError("RequestBoxSettingsPresenter", error)
        // Only DomainException messages reach the user; any other error, or a null message, shows
        // unknown_error.
        val message: String = (error as? DomainException)?.message
            ?: presenter.resources.getString(R.string.unknown_error)
        presenter.view?.showMessage(message)
    }
}
