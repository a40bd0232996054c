/*
 * Logs a failed translation, ends the loading state, and then, if a view is attached, shows the
 * DomainException message or the generic unknown-error text.
 */
package app.menu.ui

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

/**
 * Translatorからエラーが発生したときに呼ばれる関数
 */
class TranslateErrorConsumer(private val viewModel: WorkThreadMenuViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.logger.logError("WorkThreadMenuPresenter", error)
        // Cleared before the view check so loading ends even when the menu is already gone.
        viewModel.state.isLoading.value = false

        viewModel.view ?: return
        viewModel.view?.showError(
            (error as? DomainException)?.message ?: viewModel.resources.getString(R.string.unknown_error)
        )
    }
}
