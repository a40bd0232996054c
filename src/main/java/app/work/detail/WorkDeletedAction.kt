package app.work.detail

import io.reactivex.rxjava3.functions.Action
import net.garvalor.norlalia.R

/** After a delete: logs it, tells the user and closes the menu. */
internal class WorkDeletedAction(private val presenter: WorkTranslateViewModel) : Action {
    override fun run() {
        presenter.analytics.trackEvent(WorkDeletedEvent(presenter.work.id))
        presenter.listener?.onShowMessage(presenter.resources.getString(R.string.deleted_work))
        presenter.listener?.onImportDone()
    }
}
