/*
 * Failure callback for draw creation that hides the info view and clears the loading flag first,
 * so both happen whatever the error is.
 */
package app.jalnerel

import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class ErrorHandler(private val viewModel: JalneRelPresenter) : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.run {
            viewModel.infoType.value = InfoView.InfoState.HiddenState

            isLoading = false
            // Errors other than DomainException, and a DomainException without a message, stop
            // here without reaching the router.
            val domainException = error as? DomainException ?: return

            domainException.message?.also {
                router?.showError(it)
            }
        }
    }
}
