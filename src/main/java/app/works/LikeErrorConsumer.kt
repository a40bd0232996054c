package app.works

import app.postdetail.WorkCardState
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

/**
 * Puts the like back as it was before the tap and tells why the request failed.
 */
internal class LikeErrorConsumer(
    private val presenter: WorksPresenter,
    private val item: WorkCardState,
    private val liked: Boolean,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.logger.logError("WorksPresenter", error)
        item.isLiked.value = !liked
        presenter.view?.showError((error as? DomainException)?.message ?: presenter.resources.getString(R.string.unknown_error))
    }
}
