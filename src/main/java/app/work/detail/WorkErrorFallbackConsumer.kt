package app.work.detail

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

internal class WorkErrorFallbackConsumer<T : Any>(private val presenter: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // Logs the error, then shows the DomainException message or the generic unknown-error
        // string. Nothing is shown without a listener.
        val throwable = t as Throwable
        presenter.logger.logError("WorkThreadMenuPresenter", throwable)
        presenter.listener?.onShowMessage(
            (throwable as? DomainException)?.message
                ?: presenter.resources.getString(R.string.unknown_error)
        )
    }
}
