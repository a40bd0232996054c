/*
 * Owns the timeline tab selection. At creation it restores the saved tab index and the followed
 * tags. It saves the fixed-tab choices to AppSettings, and it trims the selection when an EventBus
 * event replaces the tag list.
 */
package timeline2

import androidx.lifecycle.ViewModel
import app.settings.AppSettings
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.common.model.api.me.SharedApplicationModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tagsearch.FollowingTagsUpdateEvent

class TimelineViewModel(
    val viewModel: TimelineTabViewModel,
    val appSettings: AppSettings,
    sm: SharedApplicationModel,
) : ViewModel() {

    val disposables: CompositeDisposable = CompositeDisposable()
    var navigator: TimelineNavigator? = null

    init {
        viewModel.tabIndex.value = appSettings.timelineTabIndex
        viewModel.tags.addAll(sm.applicationConfig.followingTags)
    }

    fun onClickAll() {
        appSettings.timelineTabIndex = 0
        viewModel.tabIndex.value = 0
    }

    fun onClickWorks() {
        appSettings.timelineTabIndex = 1
        viewModel.tabIndex.value = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowingTagsUpdateEvent) {
        this.viewModel
            .apply {
                // Caps the index at the last tag tab. With 3 tags the highest index is 4, so a
                // selected index of 6 becomes 4. With no tags the cap is 1, the works tab.
                this.tabIndex.value = (this.tabIndex.value).coerceAtMost(2 + event.followingTags.size - 1)
            }
            .tags
            .apply {
                clear()
                addAll(event.followingTags)
            }
    }
}
