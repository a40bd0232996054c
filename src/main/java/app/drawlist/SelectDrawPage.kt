/*
 * Hosts the draw picker. It gets the shared list view model and a presenter from Koin, gives the
 * presenter the navigator and starts the first load on entry, and detaches the navigator and
 * disposes subscriptions on exit. SelectDrawScreen events go either to the presenter or to the
 * navigator.
 */
package app.drawlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.androidx.compose.get
import org.koin.core.parameter.parametersOf

@Composable
fun SelectDrawPage(
    title: String,
    defaultDrawType: DrawType,
    showHints: Boolean,
    navigator: SelectDrawNavigator?,
) {
    val viewModel = get<DrawListViewModel>()
    val presenter = get<SelectDrawPresenter>(
        parameters = { parametersOf(title, defaultDrawType, showHints, viewModel) },
    )

    // Keyed on Unit, so this runs once per entry into composition. A different navigator passed in
    // a later recomposition is not picked up.
    LaunchedEffect(Unit) {
        presenter.navigator = navigator
        presenter.reload()
    }
    DisposableEffect(Unit) {
        onDispose {
            presenter.navigator = null
            // Unlike clear, dispose leaves the container unusable: anything added later is
            // disposed at once.
            presenter.compositeDisposable.dispose()
        }
    }

    SelectDrawScreen(
        viewModel = viewModel,
        onClickClose = {
            presenter.navigator?.close()
        },
        onClickDrawType = {
            viewModel.drawType.value = it
            presenter.reload()
        },
        onClickItem = {
            presenter.navigator?.openDraw(it.draw)
        },
        onScroll = {
            if (viewModel.items.size <= it + 10 &&
                presenter.pagingKey.existsNextPage &&
                presenter.isLoading.not()
            ) {
                // Prefetch rule: with 30 items and a reported index of 21, 30 <= 31, so the next
                // page loads. It does not load if no further page exists or a request is already
                // running.
                presenter.loadNextPage()
            }
        },
    )
}
