/*
 * Composable that wires a works grid to a Koin list view model and to a presenter built from the
 * screen Action, the service name, the parameter lambda and that view model. On first composition
 * the presenter is registered with EventBus, given the callbacks and refreshed. On disposal it is
 * detached, its subscriptions are cleared and it is unregistered.
 */
package app.works

import analytics.Action
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

@Composable
fun WorksPage(
    screen: Action,
    getWorksServiceName: String,
    paramsProvider: () -> ParametersHolder = { parametersOf() },
    callbacks: WorksView,
    content: (@Composable (LazyGridItemScope) -> Unit)? = null
) {
    // Keyed by the service name so each Destination kind keeps its own list view model.
    val viewModel = koinViewModel<WorksViewModel>(
        key = getWorksServiceName
    )

    val presenterParams = {
        parametersOf(
            screen,
            getWorksServiceName,
            paramsProvider,
            viewModel
        )
    }
    // Its own key: under the list's key the store would swap the two on each composition.
    val presenter = koinViewModel<WorksPresenter>(
        key = "$getWorksServiceName:presenter",
        parameters = presenterParams
    )

    LaunchedEffect(Unit) {
        EventBus.getDefault().register(presenter)
        // The view is set before refresh so results from the first load can reach the callbacks.
        presenter.view = callbacks
        presenter.refresh()
    }

    DisposableEffect(Unit) {
        onDispose {
            presenter.view = null
            // Clearing disposes pending like requests started in onClickLike.
            presenter.compositeDisposable.clear()
            EventBus.getDefault().unregister(presenter)
        }
    }

    // A like updates the heart at once and disables it until the request ends, and doFinally
    // re-enables it after either success or error. A click whose workId matches no loaded work
    // does nothing.
    WorksScreen(
        viewModel = viewModel,
        onRefresh = {
            presenter.viewModel.isRefreshing.value = true
            presenter.refresh()
        },
        onClickWork = { item ->
            presenter.works
                .firstOrNull { it.id == item.workId }
                ?.let { presenter.view?.openWork(it) }
        },
        onClickLike = { item, liked ->
            item.isLiked.value = liked
            item.isEnabledLike.value = false

            presenter.pictureListLoader
                .load(item.workId, liked)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { item.isEnabledLike.value = true }
                .subscribe(
                    LikeSuccessConsumer(presenter, item, liked),
                    LikeErrorConsumer(presenter, item, liked)
                )
                .also { presenter.compositeDisposable.add(it) }
        },
        onScroll = { lastVisibleItemIndex ->
            // Load the next page once the list is within 10 items of its end
            if (presenter.viewModel.items.size <= lastVisibleItemIndex + 10 &&
                presenter.pagingKey.existsNextPage &&
                !presenter.loading
            ) {
                // For example, with 30 items and a last visible index of 20, 30 <= 30, so a load
                // starts if a next page exists and none is already running.
                presenter.load()
            }
        },
        content = content
    )
}
