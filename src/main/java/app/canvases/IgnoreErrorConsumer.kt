/*
 * Drops the error and only clears the presenter's loading flag; nothing is logged or shown.
 */
package app.canvases

import io.reactivex.functions.Consumer

/** エラー受信時にロード状態をリセットするコンシューマ */
internal class IgnoreErrorConsumer(private val presenter: CanvasesPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.loading = false
    }
}
