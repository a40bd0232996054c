/*
 * Shows a work's threads and forwards the user's actions to the view. On first composition it
 * registers the Koin-provided presenter with EventBus, tracks the screen, attaches the view and
 * loads threads. ViewModelDisposer undoes this when the page leaves composition. Each click
 * callback finds the thread whose id matches the item's threadId, and does nothing if there is
 * none. Likes are shown at once, then replaced by the state the server returns.
 */
package app.threads

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import org.greenrobot.eventbus.EventBus
import analytics.Action
import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import comment.ui.WorkThreadViewModel
import net.garvalor.norlalia.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the threads of a work and forwards the user's actions to the view.
 */
@Composable
fun WorkThreadsPage(workId: Int, parentId: Int, view: WorkDetailView) {
    val threadMenuViewModel = koinViewModel<WorkThreadMenuContent>()
    // The same threadMenuViewModel is passed to the presenter here and to Content below.
    val viewModel = koinViewModel<WorkDetailPresenter>(
        parameters = { parametersOf(workId, parentId, threadMenuViewModel) },
    )
    // The Unit key makes this run once per entry into composition, and view is assigned before
    // loadThreads is called.
    LaunchedEffect(Unit) {
        EventBus.getDefault().register(viewModel)
        viewModel.tracker.trackScreen(Action.Action89(viewModel.workId, viewModel.parentThreadId))
        viewModel.view = view
        viewModel.loadThreads()
    }
    // Paired with the setup above: on disposal the view is cleared, subscriptions are cleared and
    // EventBus is unregistered.
    DisposableEffect(Unit) {
        ViewModelDisposer(viewModel)
    }
    val onClickNavigationBack: () -> Unit = {
        viewModel.view?.finish()
    }
    val onClickUser: (WorkThreadViewModel) -> Unit = { item ->
        val thread = (viewModel.threads + listOf(viewModel.parentThread)).firstOrNull { it != null && it.id == item.threadId }
        if (thread != null) {
            viewModel.view?.showUserDetail(thread.user)
        }
    }
    val onClickComment: (WorkThreadViewModel) -> Unit = { item ->
        val thread = viewModel.threads.firstOrNull { it.id == item.threadId }
        if (thread != null) {
            // A reply cannot be replied to.
            if (viewModel.parentThreadId > 0) {
                viewModel.view?.showError(viewModel.resourceProvider.getString(R.string.cannot_reply_to_reply))
            } else {
                // The final true is the only difference from onClickCommentCount, which passes
                // false.
                viewModel.view?.showThreadDetail(thread.workId, thread.id, true)
            }
        }
    }
    val onClickCommentCount: (WorkThreadViewModel) -> Unit = { item ->
        val thread = viewModel.threads.firstOrNull { it.id == item.threadId }
        if (thread != null) {
            // Same reply rule as onClickComment.
            if (viewModel.parentThreadId > 0) {
                viewModel.view?.showError(viewModel.resourceProvider.getString(R.string.cannot_reply_to_reply))
            } else {
                viewModel.view?.showThreadDetail(thread.workId, thread.id, false)
            }
        }
    }
    val onClickLike: (WorkThreadViewModel, Boolean) -> Unit = { item, liked ->
        val thread = viewModel.threads.firstOrNull { it.id == item.threadId }
        if (thread != null) {
            // Show the new state and block the button while the request runs.
            item.isLiked.value = liked
            item.isEnabledLike.value = false
            // Each tap starts a new request, and the button stays disabled until it ends.
            val request = viewModel.threadRepository.loadFilteredThreads(thread.workId, thread.id, liked)
            // Results arrive on the main thread, where the item's values are set.
            val observed = request.observeOn(AndroidSchedulers.mainThread())
            // doFinally re-enables the button after either success or failure.
            val source = observed.doFinally { item.isEnabledLike.value = true }
            // On success ThreadUpdateConsumer swaps the stored thread and copies its like state
            // into the item. On failure LikeFailureConsumer gets the item and the requested state.
            val observer = ConsumerSingleObserver(
                ThreadUpdateConsumer(viewModel, item, thread),
                LikeFailureConsumer(item, liked, viewModel),
            )
            source.subscribe(observer)
            // Tracking the observer lets ViewModelDisposer's clear drop a pending request when the
            // page leaves.
            viewModel.disposables.add(observer)
        }
    }
    val onClickLikeCount: (WorkThreadViewModel) -> Unit = { item ->
        val thread = viewModel.threads.firstOrNull { it.id == item.threadId }
        if (thread != null) {
            viewModel.view?.showLikedUsers(thread.workId, thread.id)
        }
    }
    val onClickMenu: (WorkThreadViewModel, Rect) -> Unit = { item, rect ->
        val thread = viewModel.threads.firstOrNull { it.id == item.threadId }
        if (thread != null) {
            val work = viewModel.work
            // Nothing is shown while work is null.
            if (work != null) {
                viewModel.view?.showThreadMenu(work, thread, rect)
            }
        }
    }
    // Callback order must match Content's parameters.
    WorkDetailScreen.Content(
        threadMenuViewModel,
        onClickNavigationBack,
        onClickUser,
        onClickComment,
        onClickCommentCount,
        onClickLike,
        onClickLikeCount,
        onClickMenu,
    )
}
