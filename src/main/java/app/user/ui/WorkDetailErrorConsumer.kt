/*
 * Logs the throwable and shows a domain error's message. It uses the view captured at construction
 * rather than presenter.view, and it changes no item state.
 */
package app.user.ui

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DomainException

internal class WorkDetailErrorConsumer<T : Any>(
    private val presenter: WorkDetailPresenter,
    private val view: WorkDetailListener?,
) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable

        presenter.logger.logError("WorkDetailPresenter", throwable)
        if (throwable is DomainException) {
            throwable.message?.let {
                view?.onClickWorkTag(it)
            }
        }
    }

}
