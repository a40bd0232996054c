/*
 * RxJava 3 error callback for saves: it logs the throwable as a warning, then shows the
 * save_failure message if a view is attached.
 */
package app.mirevia

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R

class SaveErrorHandler<T : Any> internal constructor(private val presenter: MireViaPresenter) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable
        presenter.crashLogger.logWarning("MireViaPresenter", throwable)

        presenter.view?.showMessage(presenter.strings.getString(R.string.save_failure))
    }
}
