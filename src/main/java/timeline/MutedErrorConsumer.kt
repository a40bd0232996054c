/*
 * An Rx error handler for a work action. It logs the throwable under the TimelinePresenter tag
 * and, when the error is a DomainException with a message, shows that message through the detail
 * holder if one is set. It then writes !enabled into the work state's isRepicted.
 */
package timeline

import io.reactivex.rxjava3.functions.Consumer
import app.postdetail.WorkViewModel
import net.garvalor.norlalia.common.model.application.DomainException

class MutedErrorConsumer<T : Any>(
    private val presenter: TimelinePresenter,
    private val state: WorkViewModel,
    private val enabled: Boolean,
) : Consumer<T> {
    override fun accept(t: T) {
        // The cast throws ClassCastException for any value that is not a Throwable.
        t as Throwable
        presenter.errorLogger.logError("TimelinePresenter", t)
        (t as? DomainException)?.message?.let { message ->
            presenter.detailHolder?.showError(message)
        }
        state.isRepicted.value = !enabled
    }
}
