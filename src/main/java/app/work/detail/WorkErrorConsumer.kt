package app.work.detail

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

internal class WorkErrorConsumer<T : Any>(private val presenter: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // Every error is logged. A DomainException shows its own message, and anything else shows
        // the generic unknown-error string.
        val throwable = t as Throwable
        presenter.logger.logError("WorkThreadMenuPresenter", throwable)
        presenter.listener?.onShowMessage(
            (throwable as? DomainException)?.message
                ?: presenter.resources.getString(R.string.unknown_error)
        )
    }
}
