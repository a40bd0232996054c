package app.work.detail

import io.reactivex.rxjava3.functions.Action
import net.garvalor.norlalia.R

/** After a delete: logs it, tells the user and closes the menu. */
internal class WorkDeletedAction(private val viewModel: WorkTranslateViewModel) : Action {
    override fun run() {
        viewModel.analytics.trackEvent(WorkDeletedEvent(viewModel.work.id))
        viewModel.listener?.onShowMessage(viewModel.resources.getString(R.string.deleted_work))
        viewModel.listener?.onImportDone()
    }
}
