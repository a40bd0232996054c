/*
 * Ends a failed upload. It hides the info view, then shows a DomainException's non-null message on
 * the attached view, or the unknown-error string for anything else.
 */
package upload

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState

internal class UploadErrorConsumer(private val presenter: UploadWorkController) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // This runs before the view check, so the loading state is cleared even when no view is
        // attached.
        presenter.uploadWorkViewModel.infoViewState.value = InfoState.HiddenState
        presenter.view?.also {
            val message = (t as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error)
            it.showError(message)
        }
    }
}
