/*
 * Composable entry for the page. It gets a view model from Koin and a presenter built on that same
 * instance, binds the presenter to the host callbacks on first composition, unbinds it on
 * disposal, and passes the presenter's handlers to the screen.
 */
package app.solsabex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import org.koin.androidx.compose.get
import org.koin.core.parameter.parametersOf

@Composable
internal fun SolsaBexPage(callback: SettingsScreenCallbacks) {
    val viewModel = get<SolsaBexViewModel>()
    val presenter = get<SolsaBexPresenter>(parameters = { parametersOf(viewModel) })

    LaunchedEffect(Unit) {
        presenter.bind(callback)
    }

    // Unbinding clears the callback and disposes pending requests, so results that arrive after
    // the page leaves never reach it.
    DisposableEffect(Unit) {
        onDispose {
            presenter.unbind()
        }
    }

    SolsaBexScreen(
        viewModel = viewModel,
        onClickNavigationBack = presenter::onClickNavigationBack,
        onCheckedChangeDisplaySetting = presenter::onCheckedChangeDisplaySetting,
        onClickUnfollowTag = presenter::onClickUnfollowTag,
        onCheckedChangeMutedNoteSetting = presenter::onCheckedChangeMutedNoteSetting,
        onCheckedChangeMutedRepictSetting = presenter::onCheckedChangeMutedRepictSetting,
    )
}
