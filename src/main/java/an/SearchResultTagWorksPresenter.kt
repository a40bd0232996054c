/*
 * Keeps the follow state of one tag current and sends follow or unfollow requests. On creation it
 * seeds the shared view model from the application config's following tags; later
 * FollowingTagsUpdateEvent posts overwrite that flag on the main thread. A tap sets the requested
 * state at once and locks the button while the request runs. If the request fails, the flag rolls
 * back and an error is shown. The view and EventBus registration are set from outside by the page.
 */
package an

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.settings.ResourceProvider
import app.tagsearch.FollowingTagsUpdateEvent
import app.tagsearch.TagSearcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import net.garvalor.norlalia.common.model.application.DomainException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchResultTagWorksPresenter(
    val tagName: String,
    val viewModel: SearchResultTagViewModel,
    private val followUseCase: TagSearcher,
    model: SharedApplicationModel,
    private val resources: ResourceProvider,
    private val logger: Logger,
    val tracker: AnalyticsTracker,
) : ViewModel() {

    var view: SearchResultTagWorksView? = null
    val compositeDisposable = CompositeDisposable()

    init {
        viewModel.followTag.tagName.value = tagName
        // The tag counts as followed only if a tag with exactly this name is in the list. An empty
        // list means not followed.
        val isFollowTag = model.applicationConfig.followingTags.any { it.name == tagName }
        viewModel.followTag.isFollowed.value = isFollowTag
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowingTagsUpdateEvent) {
        val isFollowTag = event.followingTags.any { it.name == tagName }
        viewModel.followTag.isFollowed.value = isFollowTag
    }

    // フォローのON/OFFボタンがタップされた時のイベント
    fun onClickFollow(following: Boolean) {
        // Optimistic update: the button shows the requested state before the request answers.
        viewModel.followTag.isFollowed.value = following
        viewModel.followTag.isLoading.value = true
        viewModel.followTag.isEnabled.value = false
        val searchSingle = followUseCase.searchTags(tagName, following)
        compositeDisposable.add(searchSingle
            .observeOn(AndroidSchedulers.mainThread())
            // Restore the button state once the request has finished
            .doFinally {
                viewModel.followTag.isLoading.value = false
                viewModel.followTag.isEnabled.value = true
            }
            .subscribe({
                // Analytics are tracked only on success, with the event matching the requested
                // direction.
                if (following) {
                    tracker.trackEvent(TagFollowedEvent(tagName))
                } else {
                    tracker.trackEvent(TagUnfollowedEvent(tagName))
                }
            }, {
                logger.logError("SearchResultTagWorksPresenter", it)
                // Uses the DomainException message when there is one, otherwise the generic
                // unknown-error string. If the view has already been dropped, nothing is shown.
                view?.showError((it as? DomainException)?.message ?: resources.getString(R.string.unknown_error))
                // Reverts the optimistic update made at the start of this method.
                viewModel.followTag.isFollowed.value = !following
            }))
    }

    override fun onCleared() {
        // Cancels any request still in flight when the ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
