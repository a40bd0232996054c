/*
 * Logs a failed report request and, if a view is still attached, shows the DomainException message
 * or otherwise the generic unknown-error string from resources.
 */
package app.menu.ui

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

/**
 * WorkThreadInfoLoaderでエラーが発生したときに呼ばれる関数
 */
class ShowReportErrorConsumer(private val viewModel: WorkThreadMenuViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.logger.logError("WorkThreadMenuPresenter", error)
        // Without an attached view the error is logged only.
        viewModel.view ?: return
        viewModel.view?.showError(
            (error as? DomainException)?.message ?: viewModel.resources.getString(R.string.unknown_error)
        )
    }
}
