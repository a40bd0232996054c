/*
 * Handles an error by hiding the info indicator, logging the throwable under the EditWorkPresenter
 * tag and showing a message if a view is attached.
 */
package editwork

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.functions.Consumer

class EditWorkFailureConsumer<T : Any>(val presenter: EditWorkPresenter) : Consumer<T> {
    override fun accept(value: T) {
        val throwable = value as Throwable
        // The indicator is hidden and the error logged even when the view is null, because only
        // the message step checks the view.
        presenter.viewModel.infoType.value = InfoView.InfoState.HiddenState
        presenter.logger.logError(tag = "EditWorkPresenter", throwable = throwable)
        presenter.view?.let {
            val message = (throwable as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)
            it.showMessage(message)
        }
    }
}
