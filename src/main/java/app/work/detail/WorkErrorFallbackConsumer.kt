/*
 * Handles a failed translation: logs the throwable, then always shows a message.
 */
package app.work.detail

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

internal class WorkErrorFallbackConsumer<T : Any>(private val viewModel: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        viewModel.logger.logError("WorkThreadMenuPresenter", throwable)
        // The elvis operator picks the DomainException's message when it is non-null; otherwise,
        // or for any other throwable, unknown_error is shown.
        viewModel.listener?.onShowMessage(
            (throwable as? DomainException)?.message
                ?: viewModel.resources.getString(R.string.unknown_error)
        )
    }
}
