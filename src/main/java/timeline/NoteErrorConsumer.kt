/*
 * An Rx error handler for a note action. It logs the throwable under the TimelinePresenter tag and
 * shows a DomainException's message through the detail holder when one exists. It then sets the
 * note's isLiked to !enabled.
 */
package timeline

import io.reactivex.rxjava3.functions.Consumer
import app.comment.NoteViewModel
import net.garvalor.norlalia.common.model.application.DomainException

class NoteErrorConsumer<T : Any>(
    private val presenter: TimelinePresenter,
    private val target: NoteViewModel,
    private val enabled: Boolean,
) : Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        presenter.errorLogger.logError("TimelinePresenter", t)
        (t as? DomainException)?.message?.let { message ->
            presenter.detailHolder?.showError(message)
        }
        target.isLiked.value = !enabled
    }
}
