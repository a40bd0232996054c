/*
 * Composable entry for the thread menu that gets a translated-state holder and a menu view model
 * from Koin, passing the holder into the view model's parameters so both use the same flags. The
 * caller's view is attached after the first composition and detached on disposal, and each
 * ThreadMenu callback forwards to the matching view-model method.
 */
package app.menu.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import analytics.NorlaliaSource
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

@Composable
fun WorkThreadMenuPage(
    source: NorlaliaSource,
    work: NorlaliaWork,
    workThread: NorlaliaWorkThread,
    view: WorkThreadMenuView
) {
    val state: WorkThreadTranslatedViewModel = koinViewModel()
    val viewModel: WorkThreadMenuViewModel = koinViewModel {
        parametersOf(
            source,
            work,
            workThread,
            state
        )
    }

    LaunchedEffect(Unit) {
        // Runs once after composition, so the view model's view is null until then and click
        // results cannot reach the view earlier.
        viewModel.view = view
    }

    DisposableEffect(Unit) {
        // Detaching the view and clearing subscriptions stops late results from touching a
        // departed view; clear, unlike dispose, leaves the container usable for later adds.
        onDispose {
            viewModel.view = null
            viewModel.compositeDisposable.clear()
        }
    }

    ThreadMenu(
        state,
        onClickTranslate = { viewModel.onClickTranslate() },
        onClickReport = {
            viewModel.onClickReport()
        },
        onClickReportConfirmationOk = { viewModel.onClickReportConfirmationOk() },
        onClickReportConfirmationCancel = { viewModel.onClickReportConfirmationCancel() },
        onClickDelete = { viewModel.onClickDelete() },
        onClickDeleteConfirmationOk = { viewModel.onClickDeleteConfirmationOk() },
        onClickDeleteConfirmationCancel = { viewModel.onClickDeleteConfirmationCancel() },
        onClickBlock = { viewModel.onClickBlock() },
        onClickMute = { viewModel.onClickMute() },
    )
}
