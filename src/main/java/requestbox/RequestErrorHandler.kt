/*
 * Error consumer for a request's complete action: enables its buttons again, logs the error and
 * shows a message on the presenter's view, if one is attached.
 */
package requestbox

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

/**
 * エラーを処理します。
 */
class RequestErrorHandler<T : Any>(
    private val viewModel: RequestBoxRequestViewModel,
    private val presenter: RequestBoxPresenter
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        // The cast holds because this is used as an Rx error consumer; any other value would throw
        // ClassCastException.
        val throwable = t as Throwable
        viewModel.isCompleteButtonEnabled.value = true
        viewModel.isDeleteButtonEnabled.value = true
        presenter.logger.logError("RequestBoxRequestsPresenter", throwable)
        val errorMessage =
            (throwable as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)
        presenter.view?.showErrorMessage(errorMessage)
    }
}
