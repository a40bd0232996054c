package app.threads

import comment.ui.WorkThreadViewModel
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

/**
 * A like on a thread failed: the heart goes back to what it was before the tap and the reason is
 * shown.
 */
class LikeFailureConsumer(
    private val item: WorkThreadViewModel,
    private val liked: Boolean,
    private val presenter: WorkDetailPresenter,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        item.isLiked.value = !liked
        presenter.view?.showError(
            (error as? DomainException)?.message ?: presenter.resourceProvider.getString(R.string.unknown_error)
        )
    }
}
