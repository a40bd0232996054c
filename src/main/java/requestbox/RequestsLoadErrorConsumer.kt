/*
 * Undoes a failed translation on one row by hiding the translate container and resetting its info
 * state. It then shows the error's message, or the unknown-error string if it has none. The
 * message appears only if the presenter has a view attached.
 */
package requestbox

import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.rxjava3.functions.Consumer

class RequestsLoadErrorConsumer<T : Any>(val viewModel: RequestBoxRequestViewModel, val presenter: RequestBoxPresenter):
    Consumer<T> {

    override fun accept(t: T) {
        val e = t as Throwable
        viewModel.isTranslateContainerVisible.value = false
        viewModel.translatingInfoType.value = InfoView.InfoState.HiddenState
        presenter.view?.showErrorMessage(e.message ?: presenter.strings.getString(R.string.unknown_error))
        presenter.logger.logError("RequestBoxRequestsPresenter", e)
    }
}
