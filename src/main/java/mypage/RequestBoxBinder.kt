/*
 * Rx consumer that copies request box settings into the presenter's view model: whether the box is
 * visible, its text, and a label that carries the count of incomplete requests.
 */
package mypage

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

class RequestBoxBinder(private val presenter: MyPagePresenter) : Consumer<NorlaliaRequestBoxSettings> {
    override fun accept(setting: NorlaliaRequestBoxSettings) {
        presenter.viewModel.isVisibleRequestBox.setValue(setting.isOpened)
        presenter.viewModel.requestText.setValue(setting.text)
        val numberOfIncompleteRequests = setting.numberOfIncompleteRequests
        val requestText = presenter.resources.getString(R.string.request)
        // With 3 incomplete requests, the label is the request string followed by "(3)". With zero
        // or a negative count, the label is the bare string.
        presenter.viewModel.viewRequestText.setValue(if (numberOfIncompleteRequests > 0) "$requestText($numberOfIncompleteRequests)" else requestText)
    }
}
