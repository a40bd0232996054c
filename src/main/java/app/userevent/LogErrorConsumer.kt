/*
 * Rx consumer that logs each error under the presenter's tag. It shows the message on the view
 * only for a DomainException with a non-null message.
 */
package app.userevent

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

class LogErrorConsumer<T : Any>(val presenter: UserEventDetailPresenter) : Consumer<T> {
    override fun accept(o: T) {
        val e = o as Throwable
        presenter.logger.logError("UserEventDetailPresenter", e)
        (e as? DomainException)?.message?.let { presenter.view?.showError(it.toString()) }
    }
}
