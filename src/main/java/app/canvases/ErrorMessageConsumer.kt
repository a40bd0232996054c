/*
 * Shows the throwable's message, or the localized unknown-error string when it has none, then
 * clears the presenter's loading flag.
 */
package app.canvases

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R

/** エラー受信時にメッセージを表示し、ロード状態をリセットする */
internal class ErrorMessageConsumer(
    private val presenter: CanvasesPresenter
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.view?.showMessage(
            t.message ?: presenter.resources.getString(R.string.unknown_error)
        )
        presenter.loading = false
    }
}
