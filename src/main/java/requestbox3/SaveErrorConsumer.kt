/*
 * Handles a failed save by logging the error and showing a message on the view, if there is one.
 * It leaves the view model unchanged.
 */
package requestbox3

import io.reactivex.rxjava3.functions.Consumer

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class SaveErrorConsumer<T : Any>(val presenter: RequestBoxSettingsPresenter) : Consumer<T> {

    override fun accept(value: T) {
        // Throws ClassCastException if the value is not a Throwable.
        val error = value as Throwable
        presenter.logger.logError("RequestBoxSettingsPresenter", error)
        val message: String = (error as? DomainException)?.message
            ?: presenter.resources.getString(R.string.unknown_error)
        // DomainException messages are shown as they are; anything else shows unknown_error.
        presenter.view?.showMessage(message)

    }
}
