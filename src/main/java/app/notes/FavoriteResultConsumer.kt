/*
 * Reports a like or an unlike of a note to the presenter's analytics tracker once the request
 * emits its resulting note. The emitted note is ignored: the event takes its id from the view
 * model passed in.
 */
package app.notes

import analytics.NorlaliaSource
import app.analytics.NoteLikeDeletedEvent
import app.analytics.NoteLikedEvent
import app.comment.NoteViewModel
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

class FavoriteResultConsumer(
    private val note: NoteViewModel,
    private val presenter: UserNotesPresenter,
    private val like: Boolean
) : Consumer<NorlaliaNote> {
    override fun accept(item: NorlaliaNote) {
        // The constructor flag alone picks the event type, so the same class serves both
        // directions.
        if (like) {
            presenter.analyticsTracker.trackEvent(
                NoteLikedEvent(
                    note.noteId,
                    NorlaliaSource(null, 4)
                )
            )
        } else {
            presenter.analyticsTracker.trackEvent(
                NoteLikeDeletedEvent(
                    note.noteId,
                    NorlaliaSource(null, 4)
                )
            )
        }
    }
}
