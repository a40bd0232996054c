/*
 * Gets the UiState and a view model built on it from Koin, attaches the listener once, and renders
 * the screen.
 */
package changepassword

import analytics.Action
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ChangePasswordPage(
    listener: ChangePasswordListener,
    onClickNavigationBack: () -> Unit
) {
    val uiState: ChangePasswordUiState = koinViewModel()
    // The UiState instance is handed to the view model, so its writes show up in the screen.
    val viewModel: ChangePasswordViewModel = koinViewModel(parameters = { parametersOf(uiState) })

    // Keyed on Unit, so it runs once when the page enters composition.
    LaunchedEffect(key1 = Unit) {
        viewModel.listener = listener
        viewModel.tracker.trackScreen(Action.Action39())
    }
    // Detaches the listener when the page leaves composition.
    DisposableEffect(key1 = Unit) {
        ChangePasswordDisposable(viewModel)
    }
    ChangePasswordScreen(
        uiState,
        onClickNavigationBack,
        viewModel::onPasswordTextChanged,
        viewModel::onClickChangePasswordButton
    )
}
