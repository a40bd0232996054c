/*
 * An Rx error handler for a work like action. It logs the throwable under the TimelinePresenter
 * tag and shows a DomainException's message through the detail holder when one is set. It then
 * writes !enabled into the work state's isLiked.
 */
package timeline

import io.reactivex.rxjava3.functions.Consumer
import app.postdetail.WorkViewModel
import net.garvalor.norlalia.common.model.application.DomainException

class TimelineErrorConsumer<T : Any>(
    private val presenter: TimelinePresenter,
    private val state: WorkViewModel,
    private val enabled: Boolean,
) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        presenter.errorLogger.logError("TimelinePresenter", t)
        (t as? DomainException)?.message?.let { message ->
            presenter.detailHolder?.showError(message)
        }
        state.isLiked.value = !enabled
    }
}
