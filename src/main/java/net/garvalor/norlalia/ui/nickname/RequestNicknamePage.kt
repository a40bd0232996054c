/*
 * Renders the nickname screen by wiring a view model from the current store owner to a presenter
 * that Koin builds, then routing text edits and the login and begin clicks to that presenter.
 */
package net.garvalor.norlalia.ui.nickname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.androidx.compose.get
import org.koin.core.parameter.parametersOf

@Composable
fun RequestNicknamePage(viewInput: RequestNicknameViewInput) {
    val viewModel =
        viewModel<RequestNicknameViewModel>(checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        })
    val presenter = get<RequestNicknamePresenter> { parametersOf(viewInput, viewModel) }
    // The Unit keys make attach run once when the page enters composition and detach run once when
    // it leaves.
    LaunchedEffect(Unit) { presenter.attach() }
    DisposableEffect(Unit) { onDispose { presenter.detach() } }
    RequestNickname(
        viewModel,
        { presenter.onNicknameTextChanged(it) },
        { presenter.onClickLogin() },
        { presenter.onClickBegin() },
    )
}
