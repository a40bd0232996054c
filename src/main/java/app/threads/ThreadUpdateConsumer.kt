package app.threads

import io.reactivex.rxjava3.functions.Consumer
import comment.ui.WorkThreadViewModel
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

/**
 * Applies the thread returned by the server to the stored threads and to the shown item.
 */
class ThreadUpdateConsumer<T : Any>(
    val viewModel: WorkDetailPresenter,
    val item: WorkThreadViewModel,
    val thread: NorlaliaWorkThread,
) : Consumer<T> {
    override fun accept(t: T) {
        val response = t as NorlaliaWorkThread
        // The server's copy replaces the original thread in the stored list.
        viewModel.threads.replaceAll { if (it.id == thread.id) response else it }
        // Overwrites the state set before the request with the server's values.
        with(item) {
            this.isLiked.value = response.isLiked
            this.likeCount.value = response.likeCount
            this.likedProfileImageUrl.value = response.likedProfileImageUrl
        }
    }
}
