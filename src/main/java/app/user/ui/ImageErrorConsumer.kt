/*
 * Error handler for a like change on a work card. It logs the throwable and passes a domain
 * error's non-null message to the view.
 */
package app.user.ui

import app.postdetail.WorkCardState
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

internal class ImageErrorConsumer<T : Any>(
    private val presenter: WorkDetailPresenter,
    private val imageItem: WorkCardState,
    private val flag: Boolean,
) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable

        presenter.logger.logError("WorkDetailPresenter", throwable)
        if (throwable is DomainException) {
            throwable.message?.let {
                presenter.view?.onClickWorkTag(it)
            }
        }
        // Sets isLiked to the opposite of flag, so flag true leaves the card not liked.
        imageItem.isLiked.value = !flag
    }

}
