/*
 * Error handler for timeline requests that logs the throwable and shows its message only for a
 * DomainException whose message is non-null, then sets the view model's followed flag.
 */
package app.userdetail

import net.garvalor.norlalia.common.model.application.DomainException
import io.reactivex.rxjava3.functions.Consumer

internal class TimelineErrorConsumer<T : Any>(
    private val presenter: UserDetailPresenter,
    private val fromRefresh: Boolean
) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable
        presenter.logger.logError("TimelinePresenter", throwable)
        if (throwable is DomainException) {
            throwable.message?.let {
                presenter.view?.showMessage(it)
            }
        }
        // followed becomes false when fromRefresh is true and true otherwise, whatever the error.
        presenter.viewModel.followed.setValue(!fromRefresh)
    }
}
