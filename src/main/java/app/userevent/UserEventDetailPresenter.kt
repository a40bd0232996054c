/*
 * Presenter for a user event's detail screen. On construction it copies the event's fields into
 * the view model. Image clicks swap which image is selected, and the tag and user clicks forward
 * to the view. Join and report run Rx requests whose subscriptions are collected in
 * compositeDisposable. The two MAIN-thread EventBus handlers update the title and tag from a
 * matching UserEventUpdate, and close the screen when the event's author is blocked or muted.
 */
package app.userevent

import androidx.lifecycle.ViewModel
import pagination.UserBlockedOrMutedEvent
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.AppSettings
import app.settings.ResourceProvider
import analytics.AnalyticsTracker
import logging.Logger
import app.draw.data.OfficialDrawCreator
import app.userevents.UserEventDeleter
import app.userevents.UserEventReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.ReportCategory

class UserEventDetailPresenter(
    var userEvent: NorlaliaUserEvent,
    val viewModel: UserEventViewModel,
    val logger: Logger,
    val analyticsTracker: AnalyticsTracker,
    val appSettings: AppSettings,
    val userEventDeleter: UserEventDeleter,
    val userEventReporter: UserEventReporter,
    val resourceProvider: ResourceProvider,
    val officialDrawCreator: OfficialDrawCreator
) : ViewModel() {
    /**
     * The view is attached from outside. Every call to it goes through ?., so calls made while it
     * is null are dropped.
     */
    var view: UserEventDetailView? = null
    /**
     * ResetShowErrorConsumer sets this flag back to false.
     */
    var loading: Boolean = false
    var isDeleting: Boolean = false
    val compositeDisposable = CompositeDisposable()

    init {
        // The template image is offered only when the event has a template URL, and the event's
        // own image is selected first.
        viewModel.showImages.value = userEvent.templateCanvasImageUrl.isNotEmpty()
        viewModel.selectedImageUrl.value = userEvent.imageUrl
        viewModel.userName.value = userEvent.user.name
        viewModel.title.value = userEvent.title
        viewModel.tag.value = userEvent.tag
        viewModel.body.value = userEvent.text
        viewModel.userImageUrl.value = userEvent.user.profileImageUrl
    }

    /**
     * Shows the event's own image in place of the template.
     */
    fun onClickMainImage() {
        viewModel.showMainImage.value = true
        viewModel.showTemplateImage.value = false
        viewModel.selectedImageUrl.value = userEvent.imageUrl
    }

    fun onClickTemplateImage() {
        viewModel.showMainImage.value = false
        viewModel.showTemplateImage.value = true
        viewModel.selectedImageUrl.value = userEvent.templateCanvasImageUrl
    }

    fun onClickTag() {
        view?.showMessage(userEvent.tag)
    }

    fun onClickUser() {
        view?.showUser(userEvent.user)
    }

    fun onClickJoin() {
        OnClickJoin(this).invoke()
    }

    /**
     * Sends the report reason picked at position; positions outside the list send nothing.
     */
    fun onSelectReportItem(position: Int) {
        // There are eight categories, at positions 0 to 7. Any other position, such as 8 or -1,
        // returns without sending a report.
        val category = REPORT_CATEGORIES.getOrNull(position) ?: return
        // The confirmation text for a sent report is shown through showError, the same channel
        // used for failures.
        userEventReporter.reportUserEvent(userEvent.id, category)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.showError(resourceProvider.getString(R.string.report_sent)) }, ShowErrorConsumer<Throwable>(this))
            .addTo(compositeDisposable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userEventUpdate: UserEventUpdate) {
        // Updates for other events are ignored.
        if (userEvent.id != userEventUpdate.userEventId) return

        // Only the title and tag change, and the text is copied over unchanged, so the body is set
        // back to the same value.
        userEvent = userEvent.copy(title = userEventUpdate.title, tag = userEventUpdate.tag, text = userEvent.text)
        viewModel.title.value = userEventUpdate.title
        viewModel.tag.value = userEventUpdate.tag
        viewModel.body.value = userEvent.text
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(blockUser: UserBlockedOrMutedEvent) {
        // Matching is on the event author's user id, so blocking or muting the author closes this
        // screen.
        if (userEvent.user.id != blockUser.userId) return
        view?.finish()
    }

    companion object {
        /** Report categories in the order of the report dialog's items. */
        private val REPORT_CATEGORIES = listOf(
            ReportCategory.ONLY_WORDS, ReportCategory.LEADING_TO_THE_COMMENT_FIELD, ReportCategory.COPY,
            ReportCategory.NON_PIXEL_ART, ReportCategory.CONTINUOUS_SUBMISSION_SIMILAR_WORKS,
            ReportCategory.PERSONAL_INFORMATION, ReportCategory.SEXUAL, ReportCategory.GROTESQUE
        ).map { it.value }
    }
}
