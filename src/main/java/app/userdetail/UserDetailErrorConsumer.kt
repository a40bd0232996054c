/*
 * Error handler that logs the throwable as a warning and shows its message, falling back to the
 * unknown-error string when the message is null.
 */
package app.userdetail

import net.garvalor.norlalia.R
import io.reactivex.rxjava3.functions.Consumer

internal class UserDetailErrorConsumer<T : Any>(
    private val presenter: UserDetailPresenter
) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        presenter.logger.logWarning("UserDetailPresenter", throwable)
        presenter.view?.showMessage(throwable.message ?: presenter.resourceService.getString(R.string.unknown_error))
    }
}
