package upload

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * The nickname could not be saved: the loading state is hidden again and the error shown.
 */
internal class NicknameErrorConsumer(private val presenter: UploadWorkController) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.uploadWorkViewModel.infoViewState.value = InfoView.InfoState.HiddenState
        presenter.view?.showError((t as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error))
    }
}
