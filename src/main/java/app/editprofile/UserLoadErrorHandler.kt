/*
 * Logs each failure under the presenter's tag, then shows an error message on the view if one is
 * attached. A DomainException supplies its own message; anything else, or a null message, shows
 * the unknown-error string.
 */
package app.editprofile

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

internal class UserLoadErrorHandler internal constructor(private val presenter: app.editprofile.EditProfilePresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("EditProfilePresenter", throwable)
        if (presenter.view != null) {
            presenter.view!!.showError(
                (throwable as? DomainException)?.message
                    ?: presenter.resources.getString(R.string.unknown_error)
            )
        }
    }
}
