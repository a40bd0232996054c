package report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import net.garvalor.norlalia.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun WorkReportPage(view: WorkReportView, workId: Int) {
    val state = koinViewModel<ReportViewModel>()
    // Parameters are given in the constructor's order, the shared state first and then workId.
    val viewModel = koinViewModel<WorkReportViewModel>(
        parameters = {
            r1.c_2.y(
                arrayOf(
                    state,
                    workId,
                )
            )
        }
    )
    // Keyed on Unit, so the view is attached once each time the page enters composition.
    LaunchedEffect(Unit) {
        viewModel.view = view
    }
    // Leaving composition detaches the view and disposes every pending send subscription.
    DisposableEffect(Unit) {
        ReportPageDisposable(viewModel)
    }
    // Send needs a selected category; success closes the dialog and failures go to
    // ReportErrorHandler.
    ReportDialog(
        reasonText = state.reasonText,
        sendButtonEnabled = state.sendButtonEnabled,
        isShowDropDownMenu = state.isShowDropDownMenu,
        selectedReportCategory = state.selectedReportCategory,
        onClickNavigationBack = viewModel::onClickNavigationBack,
        onDismissRequest = viewModel::onDismissRequest,
        onTapTextField = {
            viewModel.viewModel.sendButtonEnabled.value = false
        },
        onClickDropDownMenuItem = { category ->
            viewModel.viewModel.selectedReportCategory.value = category
            viewModel.viewModel.isShowDropDownMenu.value = viewModel.viewModel.selectedReportCategory.value != null
            viewModel.viewModel.sendButtonEnabled.value = false
        },
        onCloseDropDownMenu = {
            viewModel.viewModel.sendButtonEnabled.value = true
        },
        onChangeReasonText = { text ->
            viewModel.viewModel.reasonText.value = text
        },
        onTapSendButton = {
            val reportCategory = viewModel.viewModel.selectedReportCategory.value
            if (reportCategory == null) {
                // Without a category the generic error is shown and nothing is submitted.
                viewModel.view?.showMessage(viewModel.resources.getString(R.string.unknown_error))
                return@ReportDialog
            }
            val reason = viewModel.viewModel.reasonText.value
            val completable = viewModel.useCase
                .submit(viewModel.workId, reportCategory, reason)
            val observer = bh.c_2({ viewModel.view?.close() }, ReportErrorHandler<Throwable>(viewModel))
            hg.b_2.a(completable, completable, ug.b_2.a()).a(observer)
            viewModel.compositeDisposable.c(observer)
        }
    )
}
