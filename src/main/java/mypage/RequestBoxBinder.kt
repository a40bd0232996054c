package mypage

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

class RequestBoxBinder(private val presenter: MyPagePresenter) : Consumer<NorlaliaRequestBoxSettings> {
    override fun accept(setting: NorlaliaRequestBoxSettings) {
        presenter.viewModel.isVisibleRequestBox.k(setting.isOpened)
        presenter.viewModel.requestText.k(setting.text)
        val numberOfIncompleteRequests = setting.numberOfIncompleteRequests
        val requestText = presenter.session.getString(R.string.request)
        // Appends the count only when it is positive, so 3 gives the request label followed by
        // "(3)", and zero shows the bare label.
        presenter.viewModel.viewRequestText.k(if (numberOfIncompleteRequests > 0) "$requestText($numberOfIncompleteRequests)" else requestText)
    }
}
