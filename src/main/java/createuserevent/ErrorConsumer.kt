/*
 * Handles a failed post by logging it, hiding the loading state and, only for a DomainException
 * that has a message, showing that message.
 */
package createuserevent

import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T : Any>(val presenter: CreateUserEventPresenter) : Consumer<T> {

    override fun accept(t: T) {
        // Used only with Throwable; any other T fails this cast.
        val throwable = t as Throwable
        presenter.logger.logError("CreateUserEventPresenter", throwable)
        presenter.viewModel.infoState.setValue(InfoView.InfoState.HiddenState)

        if (throwable !is DomainException) return

        throwable.message?.let {
            presenter.viewInput.showError(it)
        }
    }

}
