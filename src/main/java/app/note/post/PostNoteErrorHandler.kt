/*
 * Reports a failed request to the presenter's view as an error message.
 */
package app.note.post

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class PostNoteErrorHandler(
    val presenter: PostNotePresenter
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val view = presenter.view ?: return

        // Uses the DomainException message, or the unknown_error string if the error is another
        // type or its message is null.
        val message =
            (if (t is DomainException) t.message else null)
                ?: presenter.resources.getString(R.string.unknown_error)
        view.showError(message)
    }
}
