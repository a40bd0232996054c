package app.work.detail

import net.garvalor.norlalia.R

class ImportTaskListener(
    val viewModel: WorkTranslateViewModel
) : sb.j_2() {

    // Reports the import to the listener once it has completed, then clears the in-progress flag.
    override fun a() {
        if (viewModel.importCompleted) {
            viewModel.listener?.onShowMessage(viewModel.resourceProvider.getString(R.string.import_completed))
            viewModel.listener?.onImportDone()
        }
        viewModel.importing = false
    }

    /**
     * On error only the in-progress flag is cleared, so no message is shown and onImportDone is
     * never called.
     */
    override fun b(error: sb.a_2) {
        viewModel.importing = false
    }

    // Drops the held handle.
    override fun c() {
        viewModel.job = null
    }

}
