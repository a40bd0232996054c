/*
 * Logs every error under the presenter's tag, and shows the message only for a DomainException
 * with a non-null message.
 */
package app.taltedex

import io.reactivex.rxjava3.functions.Consumer

import net.garvalor.norlalia.common.model.application.DomainException

class TalteDexErrorConsumer(
    val presenter: TalteDexPresenter
) : Consumer<Throwable> {
    override fun accept(element: Throwable) {
        presenter.logger.logError("TalteDexPresenter", element)
        (element as? DomainException)?.message?.let { presenter.viewInput.showMessage(it) }
    }
}
