/*
 * Logs a failed drawing creation under the presenter's tag; the view is not notified.
 */
package textbutton

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val presenter: CreateNewDrawPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.logger.logError("CreateNewDrawPresenter", t)
    }
}
