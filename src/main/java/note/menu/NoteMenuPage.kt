/*
 * Composable screen that gets the menu's view model and presenter from Koin, attaches the caller's
 * listener to the presenter while it is shown, and routes every NoteMenuContent button to the
 * matching presenter method.
 */
package note.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import analytics.NorlaliaSource
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun NoteMenuPage(
    source: NorlaliaSource,
    note: NorlaliaNote,
    listener: NoteMenuListener,
) {
    val viewModel = koinViewModel<NoteMenuViewModel>()
    // The view model is passed in as a parameter, so the presenter writes its state into the same
    // instance that NoteMenuContent reads.
    val presenter = koinViewModel<NoteMenuPresenter>(parameters = { parametersOf(source, note, viewModel) })

    LaunchedEffect(Unit) { presenter.listener = listener }
    DisposableEffect(Unit) {
        // Detaching the listener and clearing pending subscriptions when the page leaves
        // composition keeps late results from calling back into a screen that is gone.
        onDispose { presenter.listener = null; presenter.compositeDisposable.clear() }
    }

    NoteMenuContent(
        viewModel = viewModel,
        onClickTranslate = { presenter.onClickTranslate() },
        onClickReport = { presenter.onClickReport() },
        onClickReportConfirmationOk = { presenter.onClickReportConfirmationOk() },
        onClickReportConfirmationCancel = { presenter.onClickReportConfirmationCancel() },
        onClickDelete = { presenter.onClickDelete() },
        onClickDeleteConfirmationOk = { presenter.onClickDeleteConfirmationOk() },
        onClickDeleteConfirmationCancel = { presenter.onClickDeleteConfirmationCancel() },
        onClickBlock = { presenter.onClickBlock() },
        onClickMute = { presenter.onClickMute() },
    )
}
