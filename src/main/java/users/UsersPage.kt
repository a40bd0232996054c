/*
 * Builds the users screen from a view model and a presenter that Koin creates with that view model
 * and the navigation target. On first composition the presenter is registered for events, tracked,
 * connected to the view and loaded. UI events for refresh, paging on scroll, user and work clicks,
 * and follow toggles are routed to the presenter. Leaving composition undoes the setup through
 * UsersPageDisposable.
 */
package users

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun UsersPage(
    view: UsersView,
    usersParam: NavTarget,
) {
    val viewModel: UsersViewModel = koinViewModel()
    val presenter: UsersPresenter = koinViewModel { parametersOf(viewModel, usersParam) }
    // Runs once per entry into composition. view is set before reload so that results and errors
    // from the load can reach the fragment.
    LaunchedEffect(Unit) {
        EventBus.getDefault().register(presenter)
        presenter.tracker.trackScreen(presenter.screen)
        presenter.view = view
        presenter.reload()
    }
    // Pairs with the setup above: leaving composition clears the view, pending subscriptions and
    // the EventBus registration.
    DisposableEffect(Unit) {
        UsersPageDisposable(presenter)
    }
    // Click handlers look the user up by id in presenter.users and do nothing if it is gone. A
    // follow toggle disables the button until the request ends. Its subscription sits in
    // compositeDisposable, so dispose cancels it.
    UsersScreen(
        viewModel = viewModel,
        onRefresh = {
            viewModel.isRefreshing.value = true
            presenter.reload()
        },
        onScroll = {
            if (viewModel.items.size <= it + 10 &&
                presenter.pagingKey.existsNextPage &&
                presenter.loadStarted.not()
            ) {
                // Loads the next page when the scrolled index is within 10 of the end, a next page
                // exists and no load is running; for example, with 30 items, index 20 gives 30 <=
                // 30 and triggers a load.
                presenter.loadUsers()
            }
        },
        onClickUser = { userSummary ->
            val user = presenter.users.firstOrNull { it.user.id == userSummary.userId }?.user
            user?.let { presenter.view?.showUser(it) }
        },
        onClickFollow = { userSummary, followed ->
            userSummary.isFollowed.value = followed
            userSummary.isEnabledFollow.value = false
            // The row already shows the new state; a failure puts it back.
            val observer = presenter.followUpdater.setFollowed(userSummary.userId, followed)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { userSummary.isEnabledFollow.value = true }
                .subscribe({}, ErrorHandler<Unit>(userSummary, presenter, followed))
            presenter.compositeDisposable.add(observer)
        },
        onClickWork = { userSummary, workThumbnailViewModel ->
            val work = presenter.users.firstOrNull { it.user.id == userSummary.userId }
                ?.works?.firstOrNull { it.id == workThumbnailViewModel.workId }
            work?.let { presenter.view?.showWork(it) }
        },
    )
}
