/*
 * Handles a failed save by logging it and hiding the loading state. It shows a message only for a
 * DomainException whose message is non-null; any other error is only logged.
 */
package app.peltavan

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

public class UserEventErrorHandler(private val presenter: EditUserEventPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("EditUserEventPresenter", throwable)
        presenter.viewModel.infoMessage.setValue(InfoView.InfoState.HiddenState)
        if (throwable is DomainException) {
            throwable.message?.let { presenter.viewInput.showError(it) }
        }
    }
}
