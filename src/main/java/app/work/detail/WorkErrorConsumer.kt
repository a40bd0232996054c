/*
 * Handles a failed delete: logs the throwable and always shows a message.
 */
package app.work.detail

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

internal class WorkErrorConsumer<T : Any>(private val viewModel: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        viewModel.logger.logError("WorkThreadMenuPresenter", throwable)
        // A DomainException with a non-null message shows that text; a null message or any other
        // throwable falls back to unknown_error.
        viewModel.listener?.onShowMessage(
            (throwable as? DomainException)?.message
                ?: viewModel.resources.getString(R.string.unknown_error)
        )
    }
}
