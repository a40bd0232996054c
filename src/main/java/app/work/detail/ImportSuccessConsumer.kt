package app.work.detail

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R

internal class ImportSuccessConsumer<T : Any>(private val presenter: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // Completion is recorded even when the message is held back while an ad shows.
        presenter.importCompleted = true
        presenter.analytics.trackEvent(WorkImportedEvent(presenter.work.id))

        // While importing is true, the message and closing the menu are withheld.
        if (!presenter.importing) {
            presenter.listener?.onShowMessage(presenter.resources.getString(R.string.import_completed))
            presenter.listener?.onImportDone()
        }
    }
}
