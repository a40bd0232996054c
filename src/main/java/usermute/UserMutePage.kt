/*
 * Composes the mute confirmation dialog and wires it to a presenter and view model obtained
 * through Koin. Both are scoped to the same ViewModelStoreOwner, so the presenter writes into the
 * very view model instance this page reads. The view is attached once the page enters composition
 * and detached when it leaves.
 */
package usermute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import analytics.NorlaliaSource
import app.compose.getFormattedString
import app.compose.getStringResource
import app.ui.dialog.ConfirmDialog
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun UserMutePage(source: NorlaliaSource, user: NorlaliaUser, view: UserMuteView) {
  // Without an owner neither view model can be scoped, so this fails at once.
  val viewOwner = LocalViewModelStoreOwner.current
                  ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
  val viewModel = koinViewModel<UserMuteViewModel>(viewModelStoreOwner = viewOwner)
  // Only source, user and view model are given here; Koin supplies the presenter's other
  // constructor arguments.
  val presenter = koinViewModel<UserMutePresenter>(
      viewModelStoreOwner = viewOwner
  ) { parametersOf(source, user, viewModel) }

  // Keyed on Unit, this runs once per entry into composition rather than on every recomposition.
  LaunchedEffect(Unit) {
    presenter.view = view
  }
  DisposableEffect(Unit) {
    UserMuteDisposable(presenter)
  }
  ConfirmDialog(
      title = getStringResource(id = R.string.mute_this_user),
      message = getFormattedString(R.string.mute_user_confirmation, viewModel.nameState.value),
      ok = getStringResource(id = R.string.do_mute),
      count = if (viewModel.processingState.value) R.drawable.loading else null,
      onClickClose = presenter::onClickClose,
      onClickOk = presenter::onClickOk,
      onClickCancel = presenter::onClickCancel,
  )
}
