/*
 * Drives the following-tags screen. It fills the view model's row list from the cached application
 * config and sends unfollow requests. It keeps the list in sync through ChangeFollowingTags events
 * on EventBus. onAttach registers for events and logs the screen. onDetach unregisters and
 * disposes pending requests, so results of an unfinished unfollow are dropped.
 */
package net.garvalor.norlalia.ui.me.followingtags

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.event.ChangeFollowingTags
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag
import net.garvalor.norlalia.model.api.FollowingTag
import net.garvalor.norlalia.service.DeleteFollowTagService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.work.tagworks.TagItemViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowingTagsPresenter(
    private val viewInput: FollowingTagsViewInput,
    private val viewModel: FollowingTagsViewModel,
    private val viewModelMapper: FollowingTagsAdapterViewModelMapper,
    private val sharedApplicationModel: SharedApplicationModel,
    private val deleteFollowTagService: DeleteFollowTagService,
    private val settingService: SettingService,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics
) {
    /**
     * Holds the unfollow subscriptions so onDetach can dispose them together.
     */
    private val disposables = CompositeDisposable()

    fun onAttach() {
        EventBus.getDefault().register(this)

        analytics.logScreenEvent(Screen.FollowingTags())
    }

    fun onDetach() {
        EventBus.getDefault().unregister(this)

        disposables.clear()
    }

    fun load() {
        // Uses only the cached config, not the server, and converts each tag to a FollowingTag
        // before mapping.
        viewModel.items.value = viewModelMapper.transform(sharedApplicationModel.applicationConfig.followingTags.map { FollowingTag(it.name) }, settingService.removeAds)
    }

    fun unfollow(tag: String) {
        // Returns without a request if no row matches the tag name, such as before load has filled
        // the list.
        val targetViewModel = (viewModel.items.value?.firstOrNull { it is TagItemViewModel && it.tagName == tag } as? TagItemViewModel) ?: return
        // Disables the row's unfollow control while the request runs. Only the error path turns it
        // back on, because success rebuilds every row.
        targetViewModel.followTextClickEnabled.value = false

        deleteFollowTagService
            .execute(tag)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ followingTags ->
                analytics.logEvent(LogEvent.WorkTagFollowDeleted(tag, ScreenName.FOLLOWING_TAGS))
                viewModel.items.value = viewModelMapper.transform(followingTags, settingService.removeAds)
                // Writes the server's list back to the shared config so a later load shows the
                // same tags.
                sharedApplicationModel.applicationConfig.followingTags = followingTags.map { NorlaliaFollowingTag(it.name) }
                // This presenter is also registered, so its onEvent receives this post and
                // rebuilds the list again from the same tags.
                EventBus.getDefault().post(ChangeFollowingTags(followingTags))
            }, {
                targetViewModel.followTextClickEnabled.value = true
                logger.w(TAG, it)

                // Only DomainException messages are shown to the user. Other errors are only
                // logged, and a null message shows nothing.
                if (it is DomainException) {
                    val message = it.localizedMessage ?: return@subscribe

                    viewInput.showMessage(message)
                }
            })
            .addTo(disposables)
    }

    /**
     * Runs on the main thread, so the LiveData value can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeFollowingTags) {
        viewModel.items.value = viewModelMapper.transform(event.followingTags, settingService.removeAds)
    }

    companion object {
        private val TAG = FollowingTagsPresenter::class.java.canonicalName
    }
}
