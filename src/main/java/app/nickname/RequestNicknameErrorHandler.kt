/*
 * Turns a stream error into screen state: it logs the error, clears the submitting flag, sets the
 * error flag and shows the error message.
 */
package app.nickname

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class RequestNicknameErrorHandler(
    val presenter: RequestNicknamePresenter
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        presenter.logger.logError("RequestNicknamePresenter", t)
        presenter.viewModel.isSubmitting.value = false
        presenter.viewModel.isError.value = true
        // A DomainException shows its own message, and any other error shows the generic one. When
        // view is null, no message is shown, but the flags are still set.
        presenter.view?.showError((t as? DomainException)?.message
            ?: presenter.resources.getString(R.string.unknown_error))
    }
}
