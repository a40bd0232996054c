/*
 * Handles a request-box send error: hides the info indicator, re-enables the button, logs the
 * throwable and shows a message on the view.
 */
package requestbox2

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.rxjava3.functions.Consumer

class RequestBoxSendErrorConsumer<T : Any>(val presenter: RequestBoxSendPresenter) : Consumer<T> {
    override fun accept(value: T) {
        val throwable = value as Throwable
        presenter.viewModel.infoType.setValue(InfoView.InfoState.HiddenState)
        // Set back to true so the button can be pressed again after the error.
        presenter.viewModel.isEnabledButton.setValue(true)
        presenter.logger.logError(tag = "RequestBoxSendPresenter", throwable = throwable)
        // Only a DomainException supplies its own text; any other throwable falls back to
        // unknown_error.
        val message = (throwable as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)
        // Unlike the edit-work consumers, the message is built even when the view is null, and is
        // then discarded.
        presenter.view?.showError(message)
    }
}
