/*
 * Shows the block confirmation dialog. It gets a shared `UserBlockState` and a
 * `UserBlockPresenter` from Koin, and the presenter receives the source, user and state. The
 * presenter writes the state and the page recomposes from it.
 */
package userblock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.ui.dialog.ConfirmDialog
import analytics.NorlaliaSource
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun UserBlockPage(
    source: NorlaliaSource,
    user: NorlaliaUser,
    view: UserBlockView?,
) {
    val state = koinViewModel<UserBlockState>()
    val presenter = koinViewModel<UserBlockPresenter> { parametersOf(source, user, state) }

    // Keyed on `Unit`, so the view is attached once; a different `view` passed on recomposition is
    // ignored.
    LaunchedEffect(Unit) {
        presenter.view = view
    }

    // The returned `PresenterDisposable` detaches the view and cancels requests when the page
    // leaves composition.
    DisposableEffect(Unit) {
        PresenterDisposable(presenter)
    }

    // The loading drawable appears while a block request is in flight; otherwise `null` is passed.
    ConfirmDialog(
        title = stringResource(R.string.block_this_user),
        message = stringResource(R.string.block_user_confirmation, state.userName.value),
        ok = stringResource(R.string.do_block),
        count =
            if (state.loading.value) {
                R.drawable.loading
            } else {
                null
            },
        onClickClose = presenter::onClickClose,
        onClickOk = presenter::onClickOk,
        onClickCancel = presenter::onClickCancel,
    )
}
