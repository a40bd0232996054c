/*
 * Error handler for a repict change on the main work item. It logs the throwable and passes a
 * domain error's message to the view when both exist.
 */
package app.user.ui

import app.postdetail.WorkViewModel
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

internal class LikeErrorConsumer<T : Any>(
    private val presenter: WorkDetailPresenter,
    private val workItem: WorkViewModel,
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
        // Writes isRepicted rather than isLiked; flag true leaves it false.
        workItem.isRepicted.value = !flag
    }

}
