/*
 * Wires up the account-protection screen. It gets the form view model, and a page view model built
 * from it, through Koin. Once launched, it attaches the listener and reports a screen event, and
 * it detaches both when it leaves composition.
 */
package norlalia.sns.createaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import analytics.Action
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun CreateAccountPage(
    listener: CreateAccountListener?,
    onClickNavigationBack: () -> Unit
) {
    val viewModel = koinViewModel<CreateAccountFormViewModel>()
    // The form view model is passed as a Koin parameter, so the page view model writes into the
    // same state that the content reads.
    val pageViewModel = koinViewModel<CreateAccountPageViewModel> { parametersOf(viewModel) }

    LaunchedEffect(Unit){
        pageViewModel.listener = listener
        pageViewModel.events.trackScreen(Action.Action36())
    }

    DisposableEffect(Unit) {
        CreateAccountDisposable(pageViewModel)
    }

    CreateAccountContent(
        viewModel,
        onClickNavigationBack,
        pageViewModel::onMailAddressTextChanged,
        pageViewModel::onPasswordTextChanged,
        pageViewModel::onClickSave,
    )
}
