/*
 * Error consumer like ShowErrorConsumer that also clears the presenter's loading flag before it
 * logs the error and shows any DomainException message.
 */
package app.userevent

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

class ResetShowErrorConsumer<T : Any>(val presenter: UserEventDetailPresenter) : Consumer<T> {
    override fun accept(o: T) {
        val e = o as Throwable
        presenter.loading = false
        presenter.logger.logError("UserEventDetailPresenter", e)
        (e as? DomainException)?.message?.let { presenter.view?.showError(it.toString()) }
    }
}
