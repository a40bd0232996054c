/*
 * Hosts the post composer for one work thread by combining a Koin-provided shared state with a
 * view model that holds the loader, tracker and subscriptions. A send click starts a request on
 * the loader and observes it on the main thread. Its result goes to the success or error consumer,
 * and the observer is kept in the view model's composite so that leaving the page disposes it.
 */
package workthread.post

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

@Composable
fun PostWorkThreadPage(
    workId: Int,
    parentId: Int,
    isEnabled: Boolean,
    listener: MessageListener
) {
    val state = koinViewModel<PostWorkThreadState>()
    // The parameter lambda is remembered per key set, so the same lambda is passed while the
    // inputs stay unchanged.
    val viewModel = koinViewModel<PostWorkThreadViewModel>(
        parameters = remember(workId, parentId, isEnabled, state) {
            { parametersOf(workId, parentId, isEnabled, state) }
        }
    )
    // Keyed on Unit, this sets the listener once on first composition.
    LaunchedEffect(Unit) {
        viewModel.errorListener = listener
    }
    DisposableEffect(Unit) {
        PostWorkThreadDisposable(viewModel)
    }
    PostWorkInputBar(viewModel = state, onTextChanged = { viewModel.viewModel.inputText.value = it }) {
        // Skips the click while a request is still pending.
        if (!viewModel.viewModel.isSending.value) {
            val text = viewModel.viewModel.inputText.value
            viewModel.viewModel.isSending.value = true
            val single = viewModel.repository.searchThreads(viewModel.workId, viewModel.parentId, text)
            val scheduled = single.observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { viewModel.viewModel.isSending.value = false }
            val observer = ConsumerSingleObserver(
                PostWorkSuccessConsumer(viewModel),
                PostWorkErrorConsumer(viewModel),
            )
            scheduled.subscribe(observer)
            // Added after subscribing so that PostWorkThreadDisposable can cancel the request.
            viewModel.compositeDisposable.add(observer)
        }
    }
}
