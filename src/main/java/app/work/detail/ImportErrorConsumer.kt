/*
 * Handles a failed import from the RxJava 2 chain: logs the throwable, then may show the fixed
 * import-failed text.
 */
package app.work.detail

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

internal class ImportErrorConsumer<T : Any>(private val viewModel: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val e = t as Throwable
        viewModel.logger.logError("WorkThreadMenuPresenter", e)
        (e as? DomainException)?.message?.let {
            viewModel.listener?.onShowMessage(viewModel.resources.getString(R.string.import_failed))
        }
    }
}
