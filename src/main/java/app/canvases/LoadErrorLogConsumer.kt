/*
 * Combines LoadingResetConsumer's flag reset with ErrorLogConsumer's logging, in that order.
 */
package app.canvases

import io.reactivex.functions.Consumer

/** エラー受信時にロード状態をリセットし、エラーをログに記録するコンシューマ */
internal class LoadErrorLogConsumer(
    private val presenter: CanvasesPresenter
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.loading = false
        presenter.logger.logWarning(TAG, t)
    }
}
