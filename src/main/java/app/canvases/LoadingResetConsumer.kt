/*
 * Behaves the same as IgnoreErrorConsumer: the error is dropped and only the loading flag changes.
 */
package app.canvases

import io.reactivex.functions.Consumer

/** エラー受信時にロード状態をリセットするコンシューマ */
internal class LoadingResetConsumer(
    private val presenter: CanvasesPresenter
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.loading = false
    }
}
