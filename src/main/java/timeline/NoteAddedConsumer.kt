/*
 * An Rx success handler for a note like request. It uses the emitted NorlaliaNote only to check
 * its type, then sends exactly one analytics event for the target note's id through the
 * presenter's tracker.
 */
package timeline

import io.reactivex.rxjava3.functions.Consumer
import analytics.NorlaliaSource
import app.analytics.NoteLikeDeletedEvent
import app.analytics.NoteLikedEvent
import app.comment.NoteViewModel
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

class NoteAddedConsumer<T : Any>(
    private val presenter: TimelinePresenter,
    private val target: NoteViewModel,
    private val isReply: Boolean,
) : Consumer<T> {
    override fun accept(t: T) {
        // The cast only checks the type, and any value that is not a NorlaliaNote throws
        // ClassCastException.
        t as NorlaliaNote
        // isReply picks note-liked or note-like-deleted; both carry the same NorlaliaSource(null,
        // 4), keyed by noteId.
        val event = if (isReply) NoteLikedEvent(target.noteId, NorlaliaSource(null, 4)) else NoteLikeDeletedEvent(target.noteId, NorlaliaSource(null, 4))
        presenter.tracker.trackEvent(event)
    }
}
