/*
 * Marks the import completed and tracks a WorkImportedEvent for the work.
 */
package app.work.detail

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.R

internal class ImportSuccessConsumer<T : Any>(private val viewModel: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        viewModel.importCompleted = true
        viewModel.analytics.trackEvent(WorkImportedEvent(viewModel.work.id))

        // importing is set when import shows an interstitial; while it is true, only
        // importCompleted records success and no message or onImportDone fires.
        if (!viewModel.importing) {
            viewModel.listener?.onShowMessage(viewModel.resources.getString(R.string.import_completed))
            viewModel.listener?.onImportDone()
        }
    }
}
