package norladex

import analytics.Action
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun NorlaDexPage(
    listener: NorlaDexListener,
    onClickNavigationBack: () -> Unit,
) {
    val state: ResetPasswordViewModel = koinViewModel()
    // The shared ResetPasswordViewModel instance is passed in, so the content and the send use the
    // same mailAddress.
    val viewModel: NorlaDexViewModel = koinViewModel(parameters = { parametersOf(state) })
    LaunchedEffect(Unit) {
        // The listener is set once per composition entry and cleared again in DisposableHandler.
        viewModel.listener = listener
        viewModel.analytics.trackScreen(Action.NorlaDex())
    }
    DisposableEffect(Unit) {
        // Leaving the composition clears the listener, so a late result reaches no one.
        DisposableHandler(viewModel)
    }
    val onMailAddressChanged: (String) -> Unit = {
        viewModel.viewModel.mailAddress.value = it
    }
    val onSend: () -> Unit = {
        // Send on the io scheduler, deliver the result on the main thread
        val completable: vg.a_2 = ch.g_2(
            viewModel.repository.sendPasswordReset(viewModel.viewModel.mailAddress.value).c(oh.a_2.b),
            ug.b_2.a(),
        )
        val observer = bh.c_2({ viewModel.listener?.finish() }, ErrorHandler(viewModel))
        completable.a(observer)
        viewModel.subscriptions.c(observer)
    }
    NorlaDexPageContent(state, onClickNavigationBack, onMailAddressChanged, onSend)
}
