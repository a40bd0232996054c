/*
 * Passes each upload result to the presenter's attached view, cast to UploadWorkInfo; any other
 * type throws.
 */
package app.mirevia

import io.reactivex.functions.Consumer
import upload.UploadWorkInfo

class UploadWorkInfoConsumer<T>(private val presenter: MireViaPresenter): Consumer<T> {
    override fun accept(uploadWorkInfoService: T) {
        presenter.view?.run { openUpload(uploadWorkInfoService as UploadWorkInfo) }
    }
}
