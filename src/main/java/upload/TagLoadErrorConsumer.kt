/*
 * Reports a failed tag fetch to the attached view, if there is one. A DomainException's non-null
 * message is shown as it is, and anything else is shown as the unknown-error string.
 */
package upload

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

internal class TagLoadErrorConsumer(private val presenter: UploadWorkController) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.view?.also {
            val message = (t as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)
            it.showError(message)
        }
    }
}
