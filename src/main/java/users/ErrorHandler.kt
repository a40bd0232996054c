/*
 * Handles a failed follow request. It logs the throwable, and if the throwable is a
 * DomainException with a message, it shows that message on the presenter's view when a view is
 * attached. Finally it sets the item's followed flag to the opposite of isRefresh.
 */
package users

import net.garvalor.norlalia.common.model.application.DomainException

class ErrorHandler<T>(private val item: UserSummaryViewModel, private val presenter: UsersPresenter, private val isRefresh: Boolean) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        presenter.logger.logError("UsersPresenter", throwable)

        (throwable as? DomainException)?.message?.also {
            presenter.view?.showError(it)
        }

        item.isFollowed.value = !isRefresh
    }
}
