/*
 * Draws the note action menu from NoteMenuViewModel state as a full-width column with one item per
 * visible action. The order is fixed: translate, report, delete, block, mute. Below the column,
 * the delete and report confirmation dialogs appear while their flags are true, and their messages
 * use the author name. Clicks are only forwarded to the caller's callbacks, and this code changes
 * no state, so the caller must set the view model flags.
 */
package note.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.save.ui.MenuItem
import app.ui.dialog.ConfirmDialog
import androidx.compose.foundation.layout.fillMaxWidth
import net.garvalor.norlalia.R

@Composable
fun NoteMenuContent(
    viewModel: NoteMenuViewModel,
    onClickTranslate: () -> Unit,
    onClickReport: () -> Unit,
    onClickReportConfirmationOk: () -> Unit,
    onClickReportConfirmationCancel: () -> Unit,
    onClickDelete: () -> Unit,
    onClickDeleteConfirmationOk: () -> Unit,
    onClickDeleteConfirmationCancel: () -> Unit,
    onClickBlock: () -> Unit,
    onClickMute: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color = colorResource(R.color.mono00))
            .fillMaxWidth()
    ) {
        // Reading each MutableState value here makes the menu recompose when that flag changes.
        if (viewModel.isTranslateVisible.value) {
            MenuItem(onClick = onClickTranslate) {
                Text(text = stringResource(R.string.do_translate))
            }
        }
        if (viewModel.isReportVisible.value) {
            MenuItem(onClick = onClickReport) {
                Text(text = stringResource(R.string.do_report))
            }
        }
        if (viewModel.isDeleteVisible.value) {
            MenuItem(onClick = onClickDelete) {
                Text(text = stringResource(R.string.do_delete))
            }
        }
        if (viewModel.isBlockVisible.value) {
            MenuItem(onClick = onClickBlock) {
                Text(text = stringResource(R.string.do_block))
            }
        }
        if (viewModel.isMuteVisible.value) {
            MenuItem(onClick = onClickMute) {
                Text(text = stringResource(R.string.do_mute))
            }
        }
    }

    // The dialogs sit outside the Column, so if both confirm flags are true, both dialogs are
    // drawn. Close and cancel share one callback.
    if (viewModel.isDeleteConfirmVisible.value) {
        ConfirmDialog(
            title = stringResource(R.string.do_delete),
            message = stringResource(
                R.string.delete_confirmation,
                viewModel.authorName.value
            ),
            ok = stringResource(R.string.do_delete),
            count = if (viewModel.isLoading.value) R.drawable.loading else null,
            onClickOk = onClickDeleteConfirmationOk,
            onClickCancel = onClickDeleteConfirmationCancel,
            onClickClose = onClickDeleteConfirmationCancel,
        )
    }

    if (viewModel.isReportConfirmVisible.value) {
        ConfirmDialog(
            title = stringResource(R.string.do_report),
            message = stringResource(
                R.string.report_confirmation,
                viewModel.authorName.value
            ),
            ok = stringResource(R.string.do_report),
            count = if (viewModel.isLoading.value) R.drawable.loading else null,
            onClickOk = onClickReportConfirmationOk,
            onClickCancel = onClickReportConfirmationCancel,
            onClickClose = onClickReportConfirmationCancel,
        )
    }
}
