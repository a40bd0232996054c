/*
 * Cleanup for when the report page leaves composition.
 */
package report

import androidx.compose.runtime.DisposableEffectResult

class ReportPageDisposable(private val viewModel: WorkReportViewModel) : DisposableEffectResult {
    override fun dispose() {
        // After this, a late submission result can neither show a message nor close the dialog.
        viewModel.view = null
        viewModel.compositeDisposable.clear()
    }
}
