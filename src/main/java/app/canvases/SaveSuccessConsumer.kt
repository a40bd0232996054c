/*
 * On a successful save, marks the presenter as saved, records a DrawSaved event for the canvas
 * type and then shows the success message; the Uri is unused.
 */
package app.canvases

import android.net.Uri
import app.analytics.draw.DrawSaved
import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawType

/** 保存に成功したのでイベントを記録し、メッセージを表示する */
internal class SaveSuccessConsumer(
    private val presenter: CanvasesPresenter
) : Consumer<Uri> {
    override fun accept(uri: Uri) {
        presenter.saved = true
        presenter.eventTracker.trackEvent(
            DrawSaved(DrawType.CANVAS, 28)
        )
        presenter.view?.showMessage(presenter.resources.getString(R.string.save_success))
    }
}
