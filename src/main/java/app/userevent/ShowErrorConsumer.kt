/*
 * Rx consumer that logs each error under the presenter's tag. It passes a DomainException's
 * non-null message to the view, and other errors are only logged.
 */
package app.userevent

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

class ShowErrorConsumer<T : Any>(val presenter: UserEventDetailPresenter) : Consumer<T> {
    override fun accept(o: T) {
        val e = o as Throwable
        presenter.logger.logError("UserEventDetailPresenter", e)
        (e as? DomainException)?.message?.let { presenter.view?.showError(it.toString()) }
    }
}
