package app.userevent

import androidx.lifecycle.ViewModel
import pagination.UserBlockedOrMutedEvent
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.AppSettings
import app.settings.ResourceProvider
import analytics.AnalyticsTracker
import logging.Logger2
import app.draw.data.OfficialDrawCreator
import app.userevents.EventsLoader
import app.userevents.CategoryLoader
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * userEvent is a var because edit updates replace it with a modified copy.
 */
class UserEventDetailPresenter(
    var userEvent: NorlaliaUserEvent,
    val viewModel: UserEventViewModel,
    val logger: Logger2,
    val analyticsTracker: AnalyticsTracker,
    val appSettings: AppSettings,
    val eventsLoader: EventsLoader,
    val categoryLoader: CategoryLoader,
    val resourceProvider: ResourceProvider,
    val officialDrawCreator: OfficialDrawCreator
) : ViewModel() {
    var view: UserEventDetailView? = null
    var loading: Boolean = false
    val compositeDisposable = CompositeDisposable()

    /**
     * Seeds the view model once from the initial event. Only title, tag and body are refreshed
     * later, by onEvent.
     */
    init {
        // The image section is shown only when a template canvas exists, the same condition
        // OnClickJoin checks.
        viewModel.showImages.value = userEvent.templateCanvasImageUrl.isNotEmpty()
        viewModel.selectedImageUrl.value = userEvent.imageUrl
        viewModel.userName.value = userEvent.user.name
        viewModel.title.value = userEvent.title
        viewModel.tag.value = userEvent.tag
        viewModel.body.value = userEvent.text
        viewModel.userImageUrl.value = userEvent.user.profileImageUrl
    }

    /**
     * Delivered on the main thread, so the value writes below happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userEventUpdate: UserEventUpdate) {
        // Updates for other events are ignored.
        if (userEvent.id != userEventUpdate.userEventId) return

        // Text is carried over unchanged; only title and tag come from the update.
        userEvent = userEvent.copy(title = userEventUpdate.title, tag = userEventUpdate.tag, text = userEvent.text)
        viewModel.title.value = userEventUpdate.title
        viewModel.tag.value = userEventUpdate.tag
        viewModel.body.value = userEvent.text
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(blockUser: UserBlockedOrMutedEvent) {
        // Closes the screen when this event's author is blocked or muted.
        if (userEvent.user.id != blockUser.userId) return
        view?.finish()
    }
}
