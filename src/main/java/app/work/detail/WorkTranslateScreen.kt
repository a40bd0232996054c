/*
 * Renders the work action menu as a column of menu items, each gated by a flag in
 * WorkTranslateState, followed by the exclude and delete confirmation dialogs. The composable only
 * reads state and forwards clicks to the callbacks it is given. Setting the flags, such as
 * showDeleteDialog, is left to whoever handles those callbacks. Because each flag is a Compose
 * state value, changing one recomposes the screen and adds or removes the matching item or dialog.
 */
package app.work.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.save.ui.MenuItem
import app.ui.dialog.ConfirmDialog
import net.garvalor.norlalia.R

/**
 * Each action gets its own callback. The confirmation dialogs take separate Ok and Cancel
 * handlers, and Cancel also serves as the dialog's close action.
 */
@Composable
fun WorkTranslateScreen(
    viewModel: WorkTranslateState,
    onClickShare: () -> Unit,
    onClickTranslate: () -> Unit,
    onClickEdit: () -> Unit,
    onClickImport: () -> Unit,
    onClickExcludeUserEvent: () -> Unit,
    onClickExcludeUserEventConfirmationOk: () -> Unit,
    onClickExcludeUserEventConfirmationCancel: () -> Unit,
    onClickReport: () -> Unit,
    onClickDelete: () -> Unit,
    onClickDeleteConfirmationOk: () -> Unit,
    onClickDeleteConfirmationCancel: () -> Unit,
    onClickBlock: () -> Unit,
    onClickMute: () -> Unit,
) {
    // The mono00 background spans the full width behind the items, which appear in the fixed order
    // below, so hidden ones leave no gap.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.mono00))
            .fillMaxWidth()
    ) {
        // region Action Menu

        MenuItem(
            onClick = onClickShare,
            content = WorkMenuItems.shareMenuItem
        )
        // Translate, report, block and mute are shown only to viewers who do not own the work, as
        // set by WorkTranslateViewModel.
        if (viewModel.showTranslate.value) {
            MenuItem(
                onClick = onClickTranslate,
                content = WorkMenuItems.translateMenuItem
            )
        }
        if (viewModel.showEdit.value) {
            MenuItem(
                onClick = onClickEdit,
                content = WorkMenuItems.editWorkInfoMenuItem
            )
        }
        // Import needs both ownership and a work that has import enabled.
        if (viewModel.showImport.value) {
            MenuItem(
                onClick = onClickImport,
                content = WorkMenuItems.importWorkMenuItem
            )
        }
        if (viewModel.showUserEventAction.value) {
            MenuItem(
                onClick = onClickExcludeUserEvent,
                content = WorkMenuItems.excludeFromEventMenuItem
            )
        }
        if (viewModel.showReport.value) {
            MenuItem(
                onClick = onClickReport,
                content = WorkMenuItems.reportWorkMenuItem
            )
        }
        // Delete is gated directly on ownership rather than on a separate show flag.
        if (viewModel.isOwner.value) {
            MenuItem(
                onClick = onClickDelete,
                content = WorkMenuItems.deleteWorkMenuItem
            )
        }
        if (viewModel.showBlock.value) {
            MenuItem(
                onClick = onClickBlock,
                content = WorkMenuItems.blockUserMenuItem
            )
        }
        if (viewModel.showMute.value) {
            MenuItem(
                onClick = onClickMute,
                content = WorkMenuItems.muteUserMenuItem
            )
        }

        // endregion
    }

    // region Dialogs

    if (viewModel.showExcludeDialog.value) {
        // While isExcluded is true the dialog passes the loading drawable as count, otherwise
        // null. Cancel and close both go to the same cancel callback.
        ConfirmDialog(
            title = stringResource(R.string.exclude_from_user_event),
            message = stringResource(R.string.exclude_confirmation, viewModel.title.value),
            ok = stringResource(R.string.exclude),
            count = if (viewModel.isExcluded.value) R.drawable.loading else null,
            onClickOk = onClickExcludeUserEventConfirmationOk,
            onClickCancel = onClickExcludeUserEventConfirmationCancel,
            onClickClose = onClickExcludeUserEventConfirmationCancel,
        )
    }
    // The delete message embeds the work title, and close is routed through the cancel callback as
    // in the exclude dialog.
    if (viewModel.showDeleteDialog.value) {
        ConfirmDialog(
            title = stringResource(R.string.do_delete),
            message = stringResource(R.string.delete_confirmation, viewModel.title.value),
            ok = stringResource(R.string.do_delete),
            count = if (viewModel.isExcluded.value.not()) R.drawable.delete else R.drawable.loading,
            onClickOk = onClickDeleteConfirmationOk,
            onClickCancel = onClickDeleteConfirmationCancel,
            onClickClose = onClickDeleteConfirmationCancel,
        )
    }

    // endregion
}
