package timeline

import app.postdetail.WorkViewModel
import net.garvalor.norlalia.common.model.application.DomainException

class TimelineErrorConsumer<T>(
    private val presenter: TimelinePresenter,
    private val state: WorkViewModel,
    private val enabled: Boolean,
) : yg.c_2<T> {
    override fun accept(t: T) {
        t as Throwable
        // Every error is logged, but only DomainException messages reach the user.
        presenter.errorLogger.log("TimelinePresenter", t)
        (t as? DomainException)?.message?.let { message ->
            presenter.detailHolder?.showError(message)
        }
        // Undoes the optimistic like toggle: enabled true restores false.
        state.isLiked.value = !enabled
    }
}
