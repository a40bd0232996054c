/*
 * Hosts the change-email screen. It gets a UI-state view model from Koin and a logic view model
 * built with it, attaches the navigator and finish callback once composed, and detaches them and
 * cancels pending requests on leaving.
 */
package changeemail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ChangeEmailPage(
    navigator: ChangeEmailNavigator,
    onFinish: () -> Unit
) {
    val uiState: ChangeEmailViewModel2 = koinViewModel()
    val viewModel: ChangeEmailViewModel = koinViewModel(parameters = { parametersOf(uiState) })

    LaunchedEffect(Unit) {
        viewModel.navigator = navigator
        viewModel.onFinish = onFinish
    }
    // Nulling the callbacks keeps a request that finishes late from reaching a screen that is
    // gone.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.navigator = null
            viewModel.onFinish = null
            viewModel.disposables.clear()
        }
    }
    ChangeEmailScreen(
        viewModel = uiState,
        onClickNavigationBack = onFinish,
        onMailAddressChanged = viewModel::onMailAddressChanged,
        onClickChangeEmail = viewModel::onClickChangeEmail
    )
}
