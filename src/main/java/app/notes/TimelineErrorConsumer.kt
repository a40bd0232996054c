/*
 * Handles a failed like or unlike request by logging it, showing the message only for domain
 * errors, and resetting the note's liked flag.
 */
package app.notes

import app.comment.NoteViewModel
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

class TimelineErrorConsumer(
    private val note: NoteViewModel,
    private val presenter: UserNotesPresenter,
    private val finished: Boolean
) : Consumer<Throwable> {
    override fun accept(item: Throwable) {
        presenter.logger.logError(TAG, item)
        (item as? DomainException)?.message?.let { presenter.view?.showError(it) }
        // The flag becomes the opposite of the constructor's finished value.
        note.isLiked.value = !finished
    }

    companion object {
        private val TAG = "TimelinePresenter"
    }
}
