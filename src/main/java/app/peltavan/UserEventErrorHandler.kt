package app.peltavan

import yg.c_2
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

public class UserEventErrorHandler(private val presenter: EditUserEventPresenter) : c_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // Every error is logged and the info message hidden. Only a DomainException with a
        // non-null message reaches the user.
        presenter.logger.logError("EditUserEventPresenter", throwable)
        presenter.viewModel.infoMessage.k(InfoView.InfoState.HiddenState)
        if (throwable is DomainException) {
            throwable.message?.let { presenter.viewInput.showError(it) }
        }
    }
}
