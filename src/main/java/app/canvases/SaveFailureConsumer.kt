/*
 * Shows the localized save-failure message; the error is not inspected, and loading is left as it
 * is.
 */
package app.canvases

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R

/** 保存に失敗したのでメッセージを表示する */
internal class SaveFailureConsumer(
    private val presenter: CanvasesPresenter
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.view?.showMessage(presenter.resources.getString(R.string.save_failure))
    }
}
