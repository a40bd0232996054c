/*
 * Hands each upload work result to the view's share-result callback; does nothing when no view is
 * attached.
 */
package app.canvases

import io.reactivex.functions.Consumer
import upload.UploadWorkInfo

internal class ItemResultConsumer(private val presenter: CanvasesPresenter) : Consumer<UploadWorkInfo> {
    override fun accept(workInfo: UploadWorkInfo) {
        presenter.view?.onShareResult(workInfo)
    }
}
