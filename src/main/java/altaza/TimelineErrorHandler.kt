/*
 * Handles a failed request for one row by logging it and showing any DomainException message on
 * the view. It then sets the row's isLiked to the opposite of refreshing, so refreshing true gives
 * false.
 */
package altaza

import app.comment.NoteViewModel
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

class TimelineErrorHandler(
  private val item: NoteViewModel,
  private val presenter: AltaZaPresenter,
  private val refreshing: Boolean
) : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    presenter.logger.logError("TimelinePresenter", throwable)

    (throwable as? DomainException)?.message?.let {
      presenter.view?.showError(it)
    }

    item.isLiked.value = !refreshing
  }
}
