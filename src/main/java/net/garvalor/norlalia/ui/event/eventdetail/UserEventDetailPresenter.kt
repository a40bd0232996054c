/*
 * Drives a user event detail screen: it keeps the event, a header view model and a paged list of
 * works, and publishes them to UserEventDetailViewModel while routing taps to services and to the
 * nullable view input. attach registers on the default EventBus, logs the screen, chooses the
 * menu, fills the header and loads the first page. Later pages come from loadNext, and reload
 * starts over. Works requests are held in worksDisposables so reload can cancel them alone, while
 * join, report, delete and like requests go into disposables. Every subscription observes on the
 * Android main thread, so fields change only there, and detach cancels both groups.
 */
package net.garvalor.norlalia.ui.event.eventdetail

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.event.UpdateUserEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.ReportCategory
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.DeleteLikeService
import net.garvalor.norlalia.service.DeleteUserEventsService
import net.garvalor.norlalia.service.GetWorksService
import net.garvalor.norlalia.service.ImportDrawService
import net.garvalor.norlalia.service.PostLikeService
import net.garvalor.norlalia.service.PostReportEventService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.work.WorkViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * viewInput is a nullable var so detach can drop it, and every callback calls it through ?., so a
 * result arriving without a view touches no view. userEvent is a var because onEvent replaces it
 * with an edited copy.
 */
class UserEventDetailPresenter(
    private var viewInput: UserEventDetailViewInput?,
    private val viewModel: UserEventDetailViewModel,
    private var userEvent: NorlaliaUserEvent,
    private val viewModelMapper: UserEventDetailViewModelMapper,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics,
    private val settingService: SettingService,
    private val deleteUserEventsService: DeleteUserEventsService,
    private val postReportEventService: PostReportEventService,
    private val postLikeService: PostLikeService,
    private val deleteLikeService: DeleteLikeService,
    private val resourcesService: AndroidResourceService,
    private val importMyDrawService: ImportDrawService,
    private val getWorksService: GetWorksService
) {

    private companion object {
        private val TAG = UserEventDetailPresenter::class.java.canonicalName
    }

    /**
     * Stays true from the delete request until either callback, so a second OK tap while the first
     * request is pending sends nothing.
     */
    private var deleteEventRequesting: Boolean = false
    /**
     * Shared by reload and loadNext. loadNext sends no request while it is true, and each callback
     * resets it so the next scroll can try again.
     */
    private var loading = false
    private var removeAds = false
    /**
     * Always replaced by a new list rather than changed in place. workItemClicked and
     * likeButtonClicked look up ids here.
     */
    private var works = listOf<NorlaliaWork>()
    /**
     * An empty key asks for the first page, and each result replaces it with the key returned by
     * the service, whose existsNextPage gates loadNext.
     */
    private var pagingKey = PagingKey.empty()
    /**
     * One instance is placed first in every list built here, so header state set by attach or
     * onEvent survives reloads and new pages.
     */
    private val headerViewModel = UserEventDetailHeaderViewModel()
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so reload can clear works requests without cancelling other
     * actions.
     */
    private val worksDisposables = CompositeDisposable()

    fun attach() {
        EventBus.getDefault().register(this)

        analytics.logScreenEvent(Screen.EventDetail())

        // Filled before reload so the header-only list set there already shows the event.
        headerViewModel.emit(userEvent)
        // The owner menu is set up only when the event's user id equals the id in settings.
        if (userEvent.user.id == settingService.userId) {
            viewInput?.setupMyMenu()
        } else {
            viewInput?.setupMenu()
        }

        reload()
    }

    fun detach() {
        viewInput = null
        EventBus.getDefault().unregister(this)
        disposables.clear()
        // clear, unlike dispose, leaves both composites usable, so a later attach can add new
        // requests.
        worksDisposables.clear()
    }

    fun reload() {
        // Disposing every pending works request, including an unfinished loadNext, keeps a late page
        // from being appended onto the freshly reset list. Any in-flight join,
        // report, delete or like keeps running.
        worksDisposables.clear()
        works = listOf()
        pagingKey = PagingKey.empty()

        // While the first page loads, the list holds only the header and the info view shows
        // loading.
        viewModel.viewModels.value = listOf(headerViewModel)
        viewModel.infoType.value = InfoView.Type.Loading

        loading = true

        getWorksService.execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (works, _, pagingKey, removeAds) ->
                loading = false
                this.pagingKey = pagingKey
                this.works = works
                this.removeAds = removeAds
                // The ads view shows unless the result says to remove ads.
                viewModel.isAdsViewVisible.value = !removeAds
                viewModel.infoType.value = InfoView.Type.None

                viewModel.viewModels.value = viewModelMapper.transform(headerViewModel, works, pagingKey, removeAds)
            }, { e ->
                loading = false
                logger.w(TAG, e)

                // The error view shows a message only for a DomainException and null otherwise.
                // Its action retries by calling reload.
                viewModel.infoType.value = InfoView.Type.Error((e as? DomainException)?.message) {
                    reload()
                }
            }).addTo(worksDisposables)
    }

    fun loadNext() {
        // For example, once the last page's key has no next page, or while a request is pending, a
        // call does nothing.
        if (pagingKey.existsNextPage && !loading) {
            loading = true

            getWorksService.execute(pagingKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (nextWorks, _, pagingKey, removeAds) ->
                    loading = false
                    // Appends the page, so a list of 20 works plus a page of 20 gives 40 in the
                    // same order.
                    works += nextWorks
                    this.pagingKey = pagingKey
                    this.removeAds = removeAds
                    viewModel.isAdsViewVisible.value = !removeAds

                    viewModel.viewModels.value = viewModelMapper.transform(headerViewModel, works, pagingKey, removeAds)
                }, { e ->
                    loading = false
                    // A failed page is only logged and the list stays as it is. Since loading is
                    // false again, the next loadNext retries with the same key.
                    logger.w(TAG, e)
                }).addTo(worksDisposables)
        }
    }

    fun removeWorkItem(workId: Int) {
        // Keeps every other work and leaves pagingKey alone. An id not in the list leaves the
        // works unchanged but still rebuilds the list.
        works = works.filter { work -> work.id != workId }.toMutableList()

        viewModel.viewModels.value = viewModelMapper.transform(headerViewModel, works, pagingKey, removeAds)
    }

    fun onClickMenuReport() {
        viewInput?.showReportEventDialog()
    }

    fun onClickMenuEdit() {
        viewInput?.navigateToEditEvent(userEvent)
    }

    fun onClickMenuDelete() {
        viewInput?.showDeleteConfirmationDialog()
    }

    fun onClickJoin() {
        // Without a template image no import runs, and the user picks a canvas size for this event
        // id instead.
        if (userEvent.templateCanvasImageUrl.isEmpty()) {
            viewInput?.showSelectCanvasSize(userEvent.id)
            return
        }
        // Disabled until either callback, so repeated taps start no second import.
        headerViewModel.isEnabledJoinEvent.value = false

        importMyDrawService.execute(
            userEvent.title,
            listOf(userEvent.templateCanvasImageUrl),
            userEvent.templateCanvasColorCodes,
            if (userEvent.tag.isEmpty()) {
                // An empty tag becomes an empty tag list. Otherwise the list holds that one tag.
                emptyList()
            } else {
                listOf(userEvent.tag)
            },
            1,
            userEvent.backgroundColor,
            userEvent.id,
            0,
            0
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ draw ->
                headerViewModel.isEnabledJoinEvent.value = true
                viewInput?.showDraw(draw)
            }, { e ->
                headerViewModel.isEnabledJoinEvent.value = true
                logger.w(TAG, e)
                (e as? DomainException)?.message?.let { message ->
                    viewInput?.showMessage(message)
                }
            })
            .addTo(disposables)
    }

    fun onClickUser() {
        viewInput?.showUser(userEvent.user)
    }

    fun onClickTag(tag: String) {
        viewInput?.showSearchResultTag(tag)
    }

    fun onSelectReportItem(position: Int) {
        // Positions 0 to 7 map to report categories. Any other position returns before sending
        // anything.
        val reportCategory = when (position) {
            0 -> ReportCategory.ONLY_WORDS
            1 -> ReportCategory.LEADING_TO_THE_COMMENT_FIELD
            2 -> ReportCategory.COPY
            3 -> ReportCategory.NON_PIXEL_ART
            4 -> ReportCategory.CONTINUOUS_SUBMISSION_SIMILAR_WORKS
            5 -> ReportCategory.PERSONAL_INFORMATION
            6 -> ReportCategory.SEXUAL
            7 -> ReportCategory.GROTESQUE
            else -> return
        }

        postReportEventService.execute(userEvent.id, reportCategory.value)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success a fixed string resource is shown. On failure the message is shown
                // only for a DomainException.
                viewInput?.showMessage(resourcesService.getString(R.string.report_sent))
            }, { e ->
                logger.w(TAG, e)
                (e as? DomainException)?.message?.let { message ->
                    viewInput?.showMessage(message)
                }
            })
            .addTo(disposables)
    }

    fun onSelectDeleteConfirmationDialogOk() {
        if (deleteEventRequesting) return
        deleteEventRequesting = true

        deleteUserEventsService.execute(userEvent.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                deleteEventRequesting = false
                // The deleted event is handed back with the result before the screen finishes.
                viewInput?.setResultAndFinish(userEvent)
            }, { e ->
                deleteEventRequesting = false
                logger.w(TAG, e)
                (e as? DomainException)?.message?.let { message ->
                    viewInput?.showMessage(message)
                }
            })
            .addTo(disposables)
    }

    fun workItemClicked(workId: Int) {
        // A click on an id that is not in works is ignored.
        val targetWork = works.find { it.id == workId } ?: return
        viewInput?.showWorkDetail(targetWork)
    }

    fun likeButtonClicked(workId: Int) {
        val targetWork = works.find { it.id == workId } ?: return
        // Both the work and its WorkViewModel in the current list must exist. If either is
        // missing, nothing changes.
        val targetViewModel = viewModel
            .viewModels
            .value
            ?.find { viewModel -> viewModel is WorkViewModel && viewModel.workId == workId } as? WorkViewModel ?: return

        // The button is flipped at once to the opposite of the stored isLike, paired with true.
        // Failures set it back, paired with false.
        targetViewModel.likedWithAnimation.value = !targetWork.isLike to true

        if (targetWork.isLike) {
            // Disabled until the request ends, so a second tap cannot send an overlapping request.
            targetViewModel.likeButtonEnabled.value = false
            deleteLikeService.execute(targetWork.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    targetViewModel.likeButtonEnabled.value = true
                    analytics.logEvent(LogEvent.LikeDeleted(targetWork.id, Source(ScreenName.USER_EVENT_DETAIL)))
                    // isLike changes only after the server call succeeds, and then the updated
                    // work is posted on the default EventBus.
                    targetWork.isLike = false
                    EventBus.getDefault().post(LikeWorkEvent(targetWork))
                }, { e ->
                    logger.w(TAG, e)
                    (e as? DomainException)?.message?.let { message -> viewInput?.showMessage(message) }

                    targetViewModel.likeButtonEnabled.value = true
                    // The stored value was liked, so a failed unlike puts the button back to
                    // liked.
                    targetViewModel.likedWithAnimation.value = true to false
                })
                .addTo(disposables)
        } else {
            targetViewModel.likedWithAnimation.value = true to true
            targetViewModel.likeButtonEnabled.value = false
            postLikeService.execute(targetWork.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    targetViewModel.likeButtonEnabled.value = true
                    analytics.logEvent(LogEvent.Liked(targetWork.id, Source(ScreenName.USER_EVENT_DETAIL)))
                    targetWork.isLike = true
                    EventBus.getDefault().post(LikeWorkEvent(targetWork))
                }, { e ->
                    logger.w(TAG, e)
                    (e as? DomainException)?.message?.let { message -> viewInput?.showMessage(message) }

                    targetViewModel.likeButtonEnabled.value = true
                    // A failed like puts the button back to not liked.
                    targetViewModel.likedWithAnimation.value = false to false
                })
                .addTo(disposables)
        }
    }

    /**
     * Runs on the main thread like the request callbacks, so it shares fields with them without
     * overlap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUserEvent) {
        // Only title and tag come from the event. Later joins and edits use this copy, and the
        // description below is copied unchanged from the current event's text.
        userEvent = userEvent.copy(
            title = event.newTitle,
            tag = event.newTag
        )
        headerViewModel.title.value = event.newTitle
        headerViewModel.tag.value = event.newTag
        headerViewModel.eventDescription.value = userEvent.text
    }
}
