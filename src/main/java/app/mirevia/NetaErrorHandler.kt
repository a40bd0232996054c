/*
 * Turns a failed theme load into a LoadError content state and logs the throwable as a warning.
 * The state carries the DomainException message, or the generic unknown_error text for other
 * errors and for a null message.
 */
package app.mirevia

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

class NetaErrorHandler<T : Throwable> internal constructor(private val presenter: MireViaPresenter) : Consumer<T> {

    override fun accept(throwable: T) {
        val cause = throwable

        presenter.viewModel.contentState.value = MireViaState.LoadError(
            (cause as? DomainException)?.message
                ?: presenter.resources.getString(R.string.unknown_error)
        )
        presenter.crashLogger.logWarning("MireViaPresenter", cause)
    }
}
