/*
 * Draws a thread's menu as a full-width column on the mono00 background. It shows one item for
 * each action whose flag in WorkThreadTranslatedViewModel is true, and it shows a delete or report
 * confirmation dialog when the matching flag is set. The composable only reads state and hands
 * every click to a callback from the caller. For a dialog to open or close, the caller must flip
 * the view-model flags, for example by setting showDeleteConfirmation after onClickDelete. The
 * flags are Compose state, so changing them recomposes the menu.
 */
package app.menu.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.save.ui.MenuItem
import app.ui.dialog.ConfirmDialog
import net.garvalor.norlalia.R

@Composable
fun ThreadMenu(
    viewModel: WorkThreadTranslatedViewModel,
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
        modifier =
            Modifier.background(
                    colorResource(id = R.color.mono00),
                    shape = RectangleShape,
                )
                .fillMaxWidth(),
    ) {
        // Items appear in a fixed order: translate, report, delete, block, mute. With every flag
        // false, the column is still drawn but holds no items.
        if (viewModel.showTranslate.value) {
            MenuItem(onClick = onClickTranslate) { Text(text = stringResource(id = R.string.translate)) }
        }
        if (viewModel.showReport.value) {
            MenuItem(onClick = onClickReport) { Text(text = stringResource(id = R.string.report)) }
        }
        if (viewModel.showDelete.value) {
            MenuItem(onClick = onClickDelete) { Text(text = stringResource(id = R.string.delete)) }
        }
        if (viewModel.showBlock.value) {
            MenuItem(onClick = onClickBlock) { Text(text = stringResource(id = R.string.block)) }
        }
        if (viewModel.showMute.value) {
            MenuItem(onClick = onClickMute) { Text(text = stringResource(id = R.string.mute)) }
        }
    }

    // Dismissing the dialog calls the same callback as Cancel, so both paths must leave the state
    // alike.
    if (viewModel.showDeleteConfirmation.value) {
        ConfirmDialog(
            title = stringResource(id = R.string.do_delete),
            message = stringResource(id = R.string.delete_confirmation, viewModel.threadName.value),
            ok = stringResource(id = R.string.do_delete),
            onClickClose = onClickDeleteConfirmationCancel,
            onClickOk = onClickDeleteConfirmationOk,
            onClickCancel = onClickDeleteConfirmationCancel,
        )
    }
    // Same layout as the delete dialog, with the report strings and callbacks.
    if (viewModel.showReportConfirmation.value) {
        // Each dialog is checked on its own, so if both flags are true, both dialogs are composed
        // at once.
        ConfirmDialog(
            title = stringResource(id = R.string.do_report),
            message = stringResource(id = R.string.report_confirmation, viewModel.threadName.value),
            ok = stringResource(id = R.string.do_report),
            onClickClose = onClickReportConfirmationCancel,
            onClickOk = onClickReportConfirmationOk,
            onClickCancel = onClickReportConfirmationCancel,
        )
    }
}
