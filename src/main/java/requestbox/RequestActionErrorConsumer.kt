/*
 * Handles a failed row action. The payload is cast to Throwable, so it must be one at runtime. The
 * row's complete and delete buttons are enabled again, the error is logged, and a message is shown
 * only if the presenter has a view attached.
 */
package requestbox

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import io.reactivex.rxjava3.functions.Consumer

class RequestActionErrorConsumer<T : Any>(
    val viewModel: RequestBoxRequestViewModel,
    val presenter: RequestBoxPresenter,
) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable

        viewModel.isCompleteButtonEnabled.value = true
        viewModel.isDeleteButtonEnabled.value = true

        presenter.logger.logError("RequestBoxRequestsPresenter", throwable)

        // A DomainException shows its own message; any other error, or a null message, falls back
        // to the unknown-error string.
        val message =
            (throwable as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)
        presenter.view?.showErrorMessage(message)
    }
}
