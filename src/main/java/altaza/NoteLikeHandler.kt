/*
 * Reports a like or a like removal to the presenter's tracker once the like call succeeds. The
 * updated note it receives is ignored; isLiked alone chooses the event, and both events carry the
 * row's note id.
 */
package altaza

import analytics.NorlaliaSource
import app.analytics.NoteLikeDeletedEvent
import app.analytics.NoteLikedEvent
import app.comment.NoteViewModel
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

class NoteLikeHandler(
  private val item: NoteViewModel,
  private val presenter: AltaZaPresenter,
  private val isLiked: Boolean
) : Consumer<NorlaliaNote> {
  override fun accept(updatedNote: NorlaliaNote) {
    presenter.tracker.trackEvent(if (isLiked) NoteLikedEvent(item.noteId, NorlaliaSource(null, 4)) else NoteLikeDeletedEvent(item.noteId, NorlaliaSource(null, 4)))
  }
}
