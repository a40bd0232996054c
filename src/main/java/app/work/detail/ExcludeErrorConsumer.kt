/*
 * Handles an error from the exclude request: logs it, and shows its message only for a
 * DomainException; other errors are only logged.
 */
package app.work.detail

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

internal class ExcludeErrorConsumer<T : Any>(private val viewModel: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val e = t as Throwable
        viewModel.logger.logError("WorkThreadMenuPresenter", e)
        (e as? DomainException)?.message
            ?.let { viewModel.listener?.onShowMessage(it) }
    }
}
