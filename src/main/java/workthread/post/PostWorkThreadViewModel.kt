/*
 * Carries the target ids and the services needed to post, along with the error listener and
 * subscription container that the page and consumers share.
 */
package workthread.post

import androidx.lifecycle.ViewModel
import app.settings.ResourceProvider
import analytics.AnalyticsTracker
import app.workthread.WorkThreadsSearchLoader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.R

class PostWorkThreadViewModel(
    val workId: Int,
    val parentId: Int,
    isEnabled: Boolean,
    val viewModel: PostWorkThreadState,
    val repository: WorkThreadsSearchLoader,
    val tracker: AnalyticsTracker,
    val resources: ResourceProvider
) : ViewModel() {

    var errorListener: MessageListener? = null
    val compositeDisposable = CompositeDisposable()

    init {
        // A positive parentId means a reply, so 5 gives the reply hint, while 0 or a negative
        // value gives the comment hint.
        viewModel.hint.value = resources.getString(if (parentId > 0) R.string.reply_hint else R.string.comment_hint)
        // Seeds the shared enabled flag from the constructor argument.
        viewModel.isEnabled.value = isEnabled
    }
}
