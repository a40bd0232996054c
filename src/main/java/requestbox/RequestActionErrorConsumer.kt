package requestbox

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import yg.c_2

/**
 * Error handler for complete or delete actions. t must be a Throwable, or the cast throws.
 */
class RequestActionErrorConsumer<T>(
    val viewModel: RequestBoxRequestViewModel,
    val presenter: RequestBoxPresenter,
) : c_2<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable

        // Both buttons are enabled again so either action can be tried again after a failure.
        viewModel.isEnabledCompleteButton.k(true)
        viewModel.isEnabledDeleteButton.k(true)

        presenter.logger.logError("RequestBoxRequestsPresenter", throwable)

        // Only a DomainException's message is shown; any other throwable, or a null message, shows
        // unknown_error.
        val message =
            (throwable as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)
        presenter.view?.showErrorMessage(message)
    }
}
