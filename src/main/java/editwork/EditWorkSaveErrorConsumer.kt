/*
 * Handles an error the same way as the failure consumer: hides the info indicator, logs under the
 * EditWorkPresenter tag, then shows a message if a view is attached.
 */
package editwork

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.rxjava3.functions.Consumer

class EditWorkSaveErrorConsumer<T : Any>(val presenter: EditWorkPresenter) : Consumer<T> {
    override fun accept(value: T) {
        val throwable = value as Throwable
        presenter.viewModel.infoType.value = InfoView.InfoState.HiddenState
        presenter.logger.logError(tag = "EditWorkPresenter", throwable = throwable)
        presenter.view?.let {
            // A throwable that is not a DomainException still shows the generic unknown_error
            // text, even if it has its own message.
            val message = (throwable as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)
            it.showMessage(message)
        }
    }
}
