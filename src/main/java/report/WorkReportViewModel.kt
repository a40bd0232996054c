/*
 * Holds the report page's dependencies, the currently attached view and the subscriptions of
 * pending submissions.
 */
package report

import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.ViewModel
import app.data.ReportSubmitter
import app.settings.ResourceProvider

class WorkReportViewModel(
    val viewModel: ReportViewModel,
    val workId: Int,
    val useCase: ReportSubmitter,
    val resources: ResourceProvider
) : ViewModel() {
    /**
     * This is null before the page attaches a view and after disposal. Calls go through ?., so
     * closing does nothing then.
     */
    var view: WorkReportView? = null
    val compositeDisposable = CompositeDisposable()

    fun onClickNavigationBack() {
        view?.close()
    }

    fun onDismissRequest() {
        view?.close()
    }
}
