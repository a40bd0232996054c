package app.work.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.save.ui.WorkMenuEntry
import app.ui.dialog.ConfirmDialog
import net.garvalor.norlalia.R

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
    // Entries appear in this fixed order. Share is always present, and each other entry is gated
    // by its state flag.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.mono00))
            .fillMaxWidth()
    ) {
        // region Action Menu

        WorkMenuEntry(
            onClick = onClickShare,
            model = WorkMenuItems.shareMenuItem
        )
        // Reading .value during composition subscribes to the state, so flipping a flag recomposes
        // the menu.
        if (viewModel.showTranslate.value) {
            WorkMenuEntry(
                onClick = onClickTranslate,
                model = WorkMenuItems.translateMenuItem
            )
        }
        if (viewModel.showEdit.value) {
            WorkMenuEntry(
                onClick = onClickEdit,
                model = WorkMenuItems.editWorkInfoMenuItem
            )
        }
        if (viewModel.showImport.value) {
            WorkMenuEntry(
                onClick = onClickImport,
                model = WorkMenuItems.importWorkMenuItem
            )
        }
        if (viewModel.showUserEventAction.value) {
            WorkMenuEntry(
                onClick = onClickExcludeUserEvent,
                model = WorkMenuItems.excludeFromEventMenuItem
            )
        }
        if (viewModel.showReport.value) {
            WorkMenuEntry(
                onClick = onClickReport,
                model = WorkMenuItems.reportWorkMenuItem
            )
        }
        // Delete is gated on isOwner itself rather than on a separate show flag.
        if (viewModel.isOwner.value) {
            WorkMenuEntry(
                onClick = onClickDelete,
                model = WorkMenuItems.deleteWorkMenuItem
            )
        }
        if (viewModel.showBlock.value) {
            WorkMenuEntry(
                onClick = onClickBlock,
                model = WorkMenuItems.blockUserMenuItem
            )
        }
        if (viewModel.showMute.value) {
            WorkMenuEntry(
                onClick = onClickMute,
                model = WorkMenuItems.muteUserMenuItem
            )
        }

        // endregion
    }

    // region Dialogs

    if (viewModel.showExcludeDialog.value) {
        ConfirmDialog(
            title = stringResource(R.string.exclude_from_user_event),
            confirmation = stringResource(R.string.exclude_confirmation, viewModel.title.value),
            primaryButtonText = stringResource(R.string.exclude),
            primaryButtonIconRes = if (viewModel.isExcluded.value) R.drawable.loading else null,
            onClickPrimary = onClickExcludeUserEventConfirmationOk,
            onClickSecondary = onClickExcludeUserEventConfirmationCancel,
            onDismiss = onClickExcludeUserEventConfirmationCancel,
        )
    }
    if (viewModel.showDeleteDialog.value) {
        ConfirmDialog(
            title = stringResource(R.string.do_delete),
            confirmation = stringResource(R.string.delete_confirmation, viewModel.title.value),
            primaryButtonText = stringResource(R.string.do_delete),
            primaryButtonIconRes = if (viewModel.isExcluded.value.not()) R.drawable.delete else R.drawable.loading,
            onClickPrimary = onClickDeleteConfirmationOk,
            onClickSecondary = onClickDeleteConfirmationCancel,
            onDismiss = onClickDeleteConfirmationCancel,
        )
    }

    // endregion
}
