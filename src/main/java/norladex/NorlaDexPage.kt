/*
 * Composes the reset-password screen around a ResetPasswordViewModel state and a NorlaDexViewModel
 * built on it. On first composition it attaches the listener and logs the screen. On send it
 * subscribes to sendPasswordReset, calling finish on success and routing failures to ErrorHandler.
 * DisposableHandler detaches the listener and cancels pending sends when the page leaves
 * composition.
 */
package norladex

import analytics.Action
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun NorlaDexPage(
    listener: NorlaDexListener,
    onClickNavigationBack: () -> Unit,
) {
    val state: ResetPasswordViewModel = koinViewModel()
    // The same state instance is passed in, so the fields this page writes are the ones
    // NorlaDexViewModel reads.
    val viewModel: NorlaDexViewModel = koinViewModel(parameters = { parametersOf(state) })
    // Keyed on Unit, so this runs once per composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.listener = listener
        viewModel.analytics.trackScreen(Action.Action40())
    }
    DisposableEffect(Unit) {
        DisposableHandler(viewModel)
    }
    val onMailAddressChanged: (String) -> Unit = {
        viewModel.viewModel.mailAddress.value = it
    }
    val onSend: () -> Unit = {
        // The loading view covers the form until an error clears the flag or the screen closes
        viewModel.viewModel.sending.value = true
        // Send on the io scheduler, deliver the result on the main thread
        val observer = viewModel.repository.sendPasswordReset(viewModel.viewModel.mailAddress.value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.listener?.finish() }, ErrorHandler(viewModel))
        viewModel.subscriptions.add(observer)
    }
    ResetPasswordPage(state, onClickNavigationBack, onMailAddressChanged, onSend)
}
