package app.threads

import analytics.AnalyticsEvent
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
    val threadMenuViewModel = koinViewModel<WorkThreadsPageViewModel>()
    val viewModel = koinViewModel<WorkDetailPresenter>(
        parameters = { parametersOf(workId, parentId, threadMenuViewModel) },
    )
    // Runs once while the page stays composed. The view is assigned before load() starts.
    LaunchedEffect(Unit) {
        yp.b_2.b().i(viewModel)
        viewModel.tracker.track(AnalyticsEvent.WorkThreadsScreen(viewModel.workId, viewModel.parentThreadId))
        viewModel.view = view
        viewModel.load()
    }
    // Pairs with the LaunchedEffect: on leaving, the view is cleared and subscriptions are
    // disposed.
    DisposableEffect(Unit) {
        ViewModelDisposer(viewModel)
    }
    val onClickNavigationBack: () -> Unit = {
        viewModel.view?.finish()
    }
    // Searches parent threads too, since the tapped item may be a parent. Null parent entries are
    // skipped.
    val onClickUser: (WorkThreadViewModel) -> Unit = { item ->
        val thread = (viewModel.threads + viewModel.parentThreads).firstOrNull { it != null && it.id == item.id }
        if (thread != null) {
            viewModel.view?.showUserDetail(thread.user)
        }
    }
    val onClickComment: (WorkThreadViewModel) -> Unit = { item ->
        val thread = viewModel.threads.firstOrNull { it.id == item.id }
        if (thread != null) {
            // A reply cannot be replied to.
            if (viewModel.parentThreadId > 0) {
                viewModel.view?.showMessage(viewModel.resourceProvider.getString(R.string.cannot_reply_to_reply))
            } else {
                viewModel.view?.showThreadDetail(thread.workId, thread.id, true)
            }
        }
    }
    // Same reply rule as onClickComment. The only difference is passing false as the last
    // argument.
    val onClickCommentCount: (WorkThreadViewModel) -> Unit = { item ->
        val thread = viewModel.threads.firstOrNull { it.id == item.id }
        if (thread != null) {
            if (viewModel.parentThreadId > 0) {
                viewModel.view?.showMessage(viewModel.resourceProvider.getString(R.string.cannot_reply_to_reply))
            } else {
                viewModel.view?.showThreadDetail(thread.workId, thread.id, false)
            }
        }
    }
    val onClickLike: (WorkThreadViewModel, Boolean) -> Unit = { item, liked ->
        val thread = viewModel.threads.firstOrNull { it.id == item.id }
        if (thread != null) {
            // Show the new state and block the button while the request runs.
            item.isLiked.value = liked
            // Blocks repeated taps until the request settles, so requests for the same thread
            // cannot overlap.
            item.isLikeEnabled.value = false
            val request = viewModel.threadRepository.likeThread(thread.workId, thread.id, liked)
            val observed = hg.b_2.c(request, request, ug.b_2.a())
            val source = gh.d_2(observed, consumer.ThreadItemConsumer(item, 9))
            // Success applies the server's thread. Failure goes to LikeFailureConsumer with the
            // requested state.
            val observer = bh.d_2(
                ThreadUpdateConsumer(viewModel, item, thread),
                LikeFailureConsumer(item, liked, viewModel),
            )
            source.a(observer)
            // Tracked so that leaving the page disposes a pending like request.
            viewModel.disposables.c(observer)
        }
    }
    val onClickLikeCount: (WorkThreadViewModel) -> Unit = { item ->
        val thread = viewModel.threads.firstOrNull { it.id == item.id }
        if (thread != null) {
            viewModel.view?.showLikedUsers(thread.workId, thread.id)
        }
    }
    val onClickMenu: (WorkThreadViewModel, Rect) -> Unit = { item, rect ->
        val thread = viewModel.threads.firstOrNull { it.id == item.id }
        if (thread != null) {
            val work = viewModel.work
            // Before the work has loaded, menu taps are ignored.
            if (work != null) {
                viewModel.view?.showThreadMenu(work, thread, rect)
            }
        }
    }
    WorkThreadsContent(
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
