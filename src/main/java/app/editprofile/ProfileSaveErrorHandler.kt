/*
 * Logs every failure under the presenter's tag. Then, only if a view is attached, it shows the
 * DomainException message, or the generic unknown-error string for other errors and for null
 * messages.
 */
package app.editprofile

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

internal class ProfileSaveErrorHandler internal constructor(private val presenter: app.editprofile.EditProfilePresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.logger.logError("EditProfilePresenter", throwable)
        // When no view is attached, the error is only logged and nothing is displayed.
        if (presenter.view != null) {
            presenter.view!!.showError(
                (throwable as? DomainException)?.message
                    ?: presenter.resources.getString(R.string.unknown_error)
            )
        }
    }
}
