/*
 * Hosts the login screen. It gets the shared TagSearchState and a LoginViewModel built around it,
 * attaches the navigator, tracks the screen view once, and renders LoginContent with the view
 * model's handlers.
 */
package app.search.tag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import analytics.Action
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun LoginPage(
    navigator: LoginNavigator?,
    onClickNavigationBack: () -> Unit
) {
    val viewModel = koinViewModel<TagSearchState>()
    // Passing this same TagSearchState instance makes LoginViewModel write to the state that
    // LoginContent reads.
    val loginViewModel = koinViewModel<LoginViewModel> { parametersOf(viewModel) }

    LaunchedEffect(Unit) {
        loginViewModel.navigator = navigator
        loginViewModel.analytics.trackScreen(Action.Action37())
    }
    // Keyed on Unit, so it runs once. On disposal it nulls the navigator, so later sign-in results
    // do not reach a host that is gone.
    DisposableEffect(Unit) {
        LoginDisposableEffect(loginViewModel)
    }
    LoginContent(
        viewModel = viewModel,
        onClickNavigationBack = onClickNavigationBack,
        onMailAddressChanged = loginViewModel::onMailAddressTextChanged,
        onPasswordChanged = loginViewModel::onPasswordTextChanged,
        onClickLogin = loginViewModel::onClickLogin,
        onClickForget = loginViewModel::onClickForgetPassword
    )
}
