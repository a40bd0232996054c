/*
 * Wires the report dialog to a ReportViewModel and a WorkReportViewModel, both obtained through
 * Koin. The first is passed to the second's factory as a parameter, together with workId. The
 * dialog's callbacks write into the view model's own ReportViewModel, and sending subscribes to
 * the submitter's Completable. The view is attached after the first composition, then detached
 * with pending work cleared when the page leaves composition.
 */
package report

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import net.garvalor.norlalia.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun WorkReportPage(view: WorkReportView, workId: Int) {
    val state = koinViewModel<ReportViewModel>()
    val viewModel = koinViewModel<WorkReportViewModel>(
        parameters = {
            parametersOf(state, workId)
        }
    )
    // Keyed on Unit, so the view is attached once after the first composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.view = view
    }
    // Also keyed on Unit, so the returned object's dispose runs only when the page leaves
    // composition.
    DisposableEffect(Unit) {
        ReportPageDisposable(viewModel)
    }
    // Picking a category stores it and closes the menu. It also enables sending, because the
    // stored value is then non-null. On send, the Completable is observed on the main thread, so
    // the Toast and the dismiss run there. Completion closes the view, and an error goes to
    // ReportErrorHandler. The observer joins compositeDisposable, so leaving the page cancels it.
    ReportDialog(
        reasonText = state.reasonText,
        sendButtonEnabled = state.sendButtonEnabled,
        isShowDropDownMenu = state.isShowDropDownMenu,
        selectedReportCategory = state.selectedReportCategory,
        onClickNavigationBack = viewModel::onClickNavigationBack,
        onDismissRequest = viewModel::onDismissRequest,
        onClickReportCategory = {
            viewModel.viewModel.isShowDropDownMenu.value = true
        },
        onSelectReportCategory = { category ->
            viewModel.viewModel.selectedReportCategory.value = category
            viewModel.viewModel.sendButtonEnabled.value = viewModel.viewModel.selectedReportCategory.value != null
            viewModel.viewModel.isShowDropDownMenu.value = false
        },
        onCloseDropDownMenu = {
            viewModel.viewModel.isShowDropDownMenu.value = false
        },
        onReasonTextChanged = { text ->
            viewModel.viewModel.reasonText.value = text
        },
        onCLickSendReport = {
            val reportCategory = viewModel.viewModel.selectedReportCategory.value
            if (reportCategory == null) {
                // With no category selected, nothing is submitted: the generic error is shown and
                // the handler returns early.
                viewModel.view?.showMessage(viewModel.resources.getString(R.string.unknown_error))
                return@ReportDialog
            }
            val reason = viewModel.viewModel.reasonText.value
            val completable = viewModel.useCase
                .submit(viewModel.workId, reportCategory, reason)
            val observer = CallbackCompletableObserver(ReportErrorHandler<Throwable>(viewModel)) { viewModel.view?.close() }
            completable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            viewModel.compositeDisposable.add(observer)
        }
    )
}
