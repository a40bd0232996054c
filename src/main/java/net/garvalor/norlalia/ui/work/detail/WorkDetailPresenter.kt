/*
 * Drives the detail screen for one work. In attach it registers with EventBus and builds the
 * header, user-summary and thread-header view models, then loads the author's other works, the
 * first page of comment threads and any user event. Clicks come in through the onClick methods:
 * each either forwards to viewInput for navigation and dialogs, or runs an Rx request observed on
 * the main thread and writes the result into view-model values, often after an optimistic update
 * that is undone on error. The shared `work` object is changed in place and re-broadcast through
 * EventBus events, which this presenter also receives. Requests live in two CompositeDisposables,
 * with thread paging kept apart; detach clears both and drops viewInput.
 */
package net.garvalor.norlalia.ui.work.detail

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.BlockOrMuteUserEvent
import net.garvalor.norlalia.event.FollowEvent
import net.garvalor.norlalia.event.LikeThreadEvent
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.event.SentComment
import net.garvalor.norlalia.event.UpdateWorkImageEvent
import net.garvalor.norlalia.event.UpdateWorkInfoEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.ReportCategory
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.model.api.NorlaliaWorkThread
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.DeleteFollowService
import net.garvalor.norlalia.service.DeleteLikeService
import net.garvalor.norlalia.service.DeleteLikeThreadService
import net.garvalor.norlalia.service.DeleteWorkThreadService
import net.garvalor.norlalia.service.GetUserAndUserWorksService
import net.garvalor.norlalia.service.GetUserEventService
import net.garvalor.norlalia.service.GetWorkThreadsService
import net.garvalor.norlalia.service.ImportDrawService
import net.garvalor.norlalia.service.PostBlockUserService
import net.garvalor.norlalia.service.PostFollowService
import net.garvalor.norlalia.service.PostLikeService
import net.garvalor.norlalia.service.PostLikeThreadService
import net.garvalor.norlalia.service.PostMuteUserService
import net.garvalor.norlalia.service.ReportWorkThreadService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.TranslateTextService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.common.SpaceViewModel
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the view through the nullable viewInput, which detach sets to null. Every call on it is a
 * safe call, so a callback that arrives after detach still changes view-model values but shows
 * nothing. workDetailParam is read only at construction, for the work and the source.
 */
class WorkDetailPresenter(
    private var viewInput: WorkDetailViewInput?,
    private val workDetailViewModel: WorkDetailViewModel,
    workDetailParam: WorkDetailParam,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics,
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val getUserAndUserWorksService: GetUserAndUserWorksService,
    private val viewModelMapper: WorkThreadAdapterViewModelMapper,
    private val settingService: SettingService,
    private val getWorkThreadsService: GetWorkThreadsService,
    private val getUserEventService: GetUserEventService,
    private val androidResourceService: AndroidResourceService,
    private val deleteLikeService: DeleteLikeService,
    private val postLikeService: PostLikeService,
    private val deleteFollowService: DeleteFollowService,
    private val postFollowService: PostFollowService,
    private val reportWorkThreadService: ReportWorkThreadService,
    private val deleteWorkThreadService: DeleteWorkThreadService,
    private val postLikeThreadService: PostLikeThreadService,
    private val deleteLikeThreadService: DeleteLikeThreadService,
    private val translateTextService: TranslateTextService,
    private val postBlockUserService: PostBlockUserService,
    private val postMuteUserService: PostMuteUserService,
    private val applicationContext: Context,
    private val importDrawService: ImportDrawService
) {

    /**
     * Created in attach, not at construction. A handler that touches it before attach throws
     * UninitializedPropertyAccessException, so attach must run first.
     */
    private lateinit var userSummaryViewModel: UserSummaryViewModel
    /**
     * Same rule as above. It is built from the work and is always the first item of every list
     * this class puts into workDetailViewModel.items.
     */
    private lateinit var workDetailViewHolderViewModel: WorkDetailViewHolderViewModel
    /**
     * Created eagerly because it needs no work data. attach and the UpdateWorkInfoEvent handler
     * re-emit it with the current profile image URL and the allowThread flag.
     */
    private val workThreadHeaderViewModel = WorkThreadHeaderViewModel(androidResourceService.getString(R.string.post_thread))
    /**
     * Holds only thread-list requests, for the first page and next pages. This lets
     * reloadWorkThreads cancel a pending page load without cancelling the likes, follows or
     * reports held in disposables.
     */
    private val threadDisposables = CompositeDisposable()
    private val disposables = CompositeDisposable()

    // loading
    private var loadingWorkThreads = false
    /**
     * Set while the delete request runs, so a second OK on the confirmation dialog is ignored.
     * Both subscriber callbacks reset it.
     */
    private var deleteWorkRequesting = false

    /**
     * A val, but the object itself is changed in place by the like, follow and update-event
     * handlers. The same instance is posted in LikeWorkEvent and passed to
     * setResultAndFinishActivity.
     */
    private val work: NorlaliaWork = workDetailParam.work

    private val source: Source = workDetailParam.source

    /**
     * Stays null until getUserEventService succeeds. onClickUserEvent does nothing while it is
     * null.
     */
    private var userEvent: NorlaliaUserEvent? = null
    /**
     * The author's works minus the current one, filled by reloadUserWorks; onClickUserWork indexes
     * into it.
     */
    private var userWorks: List<NorlaliaWork> = listOf()
    /**
     * Threads loaded so far, in display order. The click handlers look threads up by id in this
     * list, so a thread not yet loaded, or one filtered out after a block or mute, is ignored.
     */
    private var threads: List<NorlaliaWorkThread> = listOf()
    /**
     * Reset to empty on every reload and replaced by the key each page returns. loadNextThreads
     * requests a page only while this key reports a next page.
     */
    private var pagingKey = PagingKey.empty()

    /**
     * Holds at most one loaded ad. loadInterstitialAds skips loading while it is set, and
     * onAdShowedFullScreenContent clears it so the next onResume loads a fresh one.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set when an import succeeds, so the completion message can be shown again once a full-screen
     * ad is dismissed.
     */
    private var imageSavedForAd: Boolean = false

    /**
     * Registers with EventBus before any request starts, so the events this presenter's own calls
     * post are also delivered to its handlers.
     */
    fun attach() {
        EventBus.getDefault().register(this)
        userSummaryViewModel = UserSummaryViewModel(work.user.id)
        workDetailViewHolderViewModel = WorkDetailViewHolderViewModel.create(work).apply {
            setVisibleColorsSetting(settingService.isVisibleWorkPalette)
        }

        // The removeAds setting controls both this flag and whether LargeAdsViewModel items go
        // into the list.
        workDetailViewModel.adsVisibility.value = !settingService.removeAds
        workDetailViewModel.emit(work)
        workDetailViewModel.setVisibleColorsSetting(settingService.isVisibleWorkPalette)
        // The works list stays empty until reloadUserWorks returns. The third argument is true
        // when the author is the signed-in user.
        userSummaryViewModel.emit(work.user, listOf(), work.user.id == settingService.userId)
        workThreadHeaderViewModel.emit(settingService.userProfileImageUrl, work.allowThread)

        // The author gets the own-work menu, with import enabled according to
        // work.isEnabledImport; anyone else gets setupMenu.
        if (work.user.id == settingService.userId) {
            viewInput?.setupMyMenu(work.isEnabledImport)
        } else {
            viewInput?.setupMenu()
        }

        analytics.logScreenEvent(Screen.WorkDetail(work, source))

        // The three loads run concurrently. reloadWorkThreads places workDetailViewHolderViewModel
        // first in the item list, so it must run after that property is set above.
        reloadUserWorks()
        reloadWorkThreads()
        reloadUserEvent()
    }

    /**
     * Loading here rather than in attach fetches a new ad each time the screen returns, once a
     * shown ad has been cleared.
     */
    fun onResume() {
        loadInterstitialAds()
    }

    /**
     * clear, unlike dispose, cancels pending requests but leaves both composites usable
     * afterwards.
     */
    fun detach() {
        EventBus.getDefault().unregister(this)
        disposables.clear()
        threadDisposables.clear()
        viewInput = null
    }

    /**
     * The Source label tells analytics which element was tapped: "toolbar" here, "user_summary"
     * and "thread" in the other user handlers.
     */
    fun onClickUserInHeader() {
        viewInput?.showUserDetail(work.user, Source(ScreenName.WORK_DETAIL, "toolbar"))
    }

    fun onClickUserInUserSummary() {
        viewInput?.showUserDetail(work.user, Source(ScreenName.WORK_DETAIL, "user_summary"))
    }

    /**
     * Flips the stored setting and pushes the new value to both view models, so the palette in the
     * list item and the screen-level state agree.
     */
    fun onClickPalette() {
        val visible = !settingService.isVisibleWorkPalette
        settingService.isVisibleWorkPalette = visible
        workDetailViewHolderViewModel.setVisibleColorsSetting(visible)
        workDetailViewModel.setVisibleColorsSetting(visible)
    }

    /**
     * Disables the button until the request ends, so taps cannot overlap. The new liked state is
     * set first, so the button changes at once; on error the old state is put back with false as
     * the second element, and the button is re-enabled.
     */
    fun onClickLike() {
        workDetailViewHolderViewModel.isLikeButtonEnabled.value = false
        if (work.isLike) {
            workDetailViewHolderViewModel.likedWithAnimation.value = false to true
            deleteLikeService.execute(work.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    workDetailViewHolderViewModel.isLikeButtonEnabled.value = true
                    analytics.logEvent(LogEvent.LikeDeleted(work.id, Source(ScreenName.WORK_DETAIL)))

                    // The flag changes on the shared work, which is then broadcast. This presenter
                    // is subscribed too, so its own LikeWorkEvent handler runs and pushes the
                    // state and likeCount to the view model.
                    work.isLike = false
                    EventBus.getDefault().post(LikeWorkEvent(work))
                }, { e ->
                    logger.w(TAG, e)
                    // Only a DomainException message reaches the user; any other error is only
                    // logged.
                    when (e) {
                        is DomainException -> e.message?.let { viewInput?.showMessage(it) }
                    }
                    workDetailViewHolderViewModel.isLikeButtonEnabled.value = true
                    workDetailViewHolderViewModel.likedWithAnimation.value = true to false
                })
                .addTo(disposables)

        } else {
            // Optimistic like; the error path sets the pair to false to false to show the unliked
            // state again.
            workDetailViewHolderViewModel.likedWithAnimation.value = true to true
            postLikeService.execute(work.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    workDetailViewHolderViewModel.isLikeButtonEnabled.value = true
                    analytics.logEvent(LogEvent.Liked(work.id, Source(ScreenName.WORK_DETAIL)))

                    work.isLike = true
                    EventBus.getDefault().post(LikeWorkEvent(work))
                }, { e ->
                    logger.w(TAG, e)
                    when (e) {
                        is DomainException -> e.message?.let { viewInput?.showMessage(it) }
                    }
                    workDetailViewHolderViewModel.isLikeButtonEnabled.value = true
                    workDetailViewHolderViewModel.likedWithAnimation.value = false to false
                })
                .addTo(disposables)
        }
    }

    /**
     * Does nothing until the user event has loaded.
     */
    fun onClickUserEvent() {
        viewInput?.showUserEventDetail(userEvent ?: return)
    }

    /**
     * If an interstitial is loaded, it is shown while the import runs, not after it. A successful
     * import sets imageSavedForAd so the message can be repeated when the ad closes. The work's
     * single image is the only URL, with layoutSize 1.
     */
    fun onClickMenuImportMyWork() {
        interstitialAd?.let {
            viewInput?.showInterstitialAds(it)
        }

        importDrawService.execute(
            workTitle = work.title,
            imageUrls = listOf(work.imageUrl),
            colorCodes = work.colorCodes,
            tags = work.tags,
            layoutSize = 1,
            backgroundColor = work.backgroundColor,
            userEventId = work.userEventId,
            tortaNorId = work.tortaNorId,
            odaiId = work.odaiId
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                imageSavedForAd = true
                viewInput?.showMessage(androidResourceService.getString(R.string.import_completed))
                analytics.logEvent(LogEvent.WorkImported(work.id))
            }, { error ->
                logger.w(TAG, error)
                // Errors other than DomainException, and a DomainException without a message, are
                // only logged. The text shown is a fixed string, not the exception message.
                when (error) {
                    is DomainException -> {
                        if (error.message != null) {
                            viewInput?.showMessage(androidResourceService.getString(R.string.import_failed))
                        }
                    }
                }
            })
            .addTo(disposables)
    }

    fun onClickMenuDelete() {
        viewInput?.showDeleteConfirmationDialog()
    }

    fun onClickMenuShare() {
        analytics.logEvent(LogEvent.ShareWorkClicked(work.id))
        // For example, a title "Cat" by user "Ann" gives "Cat by Ann #norlalia <shareUrl> ", ending
        // in a space.
        viewInput?.share(work.title + " by " + work.user.name + " #norlalia " + work.shareUrl + " ")
    }

    fun onClickMenuReport() {
        viewInput?.showReportDialog()
    }

    fun onClickMenuBlock() {
        viewInput?.showConfirmBlock(work.user.id)
    }

    fun onClickMenuMute() {
        viewInput?.showConfirmMute(work.user.id)
    }

    fun onClickPostButton() {
        viewInput?.showPostWorkThread(work.id)
    }

    fun onClickMenuEditWorkInfo() {
        viewInput?.showEditWork(work)
    }

    /**
     * Navigates only when the thread is present in the loaded list.
     */
    fun onClickThread(threadId: Int) {
        threads.firstOrNull { it.id == threadId } ?: return
        viewInput?.showReply(work.id, threadId)
    }

    /**
     * Needs both the list item's view model and the loaded thread; if either is missing, nothing
     * happens. The container first shows a loading indicator. On success the indicator is cleared
     * and the translated text set; on error the container is hidden again and the error message,
     * or a fallback, is shown.
     */
    fun onClickTranslateComment(threadId: Int) {
        val viewModel = workDetailViewModel.items.value
            ?.firstOrNull { it is WorkThreadViewModel && it.threadId == threadId } as? WorkThreadViewModel
            ?: return
        val thread = threads.firstOrNull { it.id == threadId } ?: return
        viewModel.translatingInfoType.value = InfoView.Type.Loading
        viewModel.isVisibleTranslateContainer.value = true
        translateTextService.execute(text = thread.text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ translatedText ->
                analytics.logEvent(LogEvent.Translated(threadId, Source(ScreenName.WORK_DETAIL)))
                viewModel.translatingInfoType.value = InfoView.Type.None
                viewModel.translatedText.value = translatedText
            }, { error ->
                viewModel.isVisibleTranslateContainer.value = false
                viewModel.translatingInfoType.value = InfoView.Type.None
                viewInput?.showMessage(
                    error.message ?: androidResourceService.getString(R.string.unknown_error)
                )
                logger.w(TAG, error)
            }).addTo(disposables)
    }

    /**
     * Reports a single comment thread through its service. report(), by contrast, reports the
     * whole work with a category.
     */
    fun onClickReport(threadId: Int) {
        reportWorkThreadService.execute(work.id, threadId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewInput?.showMessage(androidResourceService.getString(R.string.report_sent))
            }, { error ->
                viewInput?.showMessage(
                    error.message
                        ?: androidResourceService.getString(R.string.unknown_error)
                )
                logger.w(TAG, error)
            }).let { disposables.add(it) }
    }

    /**
     * After a successful delete, the whole thread list is reloaded from the first page rather than
     * one item being removed.
     */
    fun onClickDelete(threadId: Int) {
        deleteWorkThreadService.execute(work.id, threadId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewInput?.showMessage(androidResourceService.getString(R.string.thread_deleted))
                reloadWorkThreads()
            }, { error ->
                viewInput?.showMessage(
                    error.message
                        ?: androidResourceService.getString(R.string.unknown_error)
                )
                logger.w(TAG, error)
            }).let { disposables.add(it) }
    }

    /**
     * Takes the thread author's id from the loaded threads and asks the view to confirm. An
     * unknown thread id is ignored; onClickMuteThreadUser follows the same pattern.
     */
    fun onClickBlockThreadUser(threadId: Int) {
        val userId = threads.firstOrNull { it.id == threadId }?.user?.id ?: return
        viewInput?.showConfirmBlock(userId)
    }

    fun onClickMuteThreadUser(threadId: Int) {
        val userId = threads.firstOrNull { it.id == threadId }?.user?.id ?: return
        viewInput?.showConfirmMute(userId)
    }

    fun onClickUser(threadId: Int) {
        threads.firstOrNull { it.id == threadId }?.let {
            viewInput?.showUserDetail(it.user, Source(ScreenName.WORK_DETAIL, "thread"))
        }
    }

    /**
     * The current state comes from thread.isLikedByAuthor. The item's pair is set optimistically
     * before the request and restored on error, while the thread object changes only on success.
     * Unlike work likes, the button is not disabled while the request runs.
     */
    fun onClickLikeThread(threadId: Int) {
        val thread = threads.firstOrNull { it.id == threadId } ?: return
        val viewModel = workDetailViewModel.items.value
            ?.firstOrNull { it is WorkThreadViewModel && it.threadId == threadId } as? WorkThreadViewModel
            ?: return

        if (thread.isLikedByAuthor) {
            viewModel.likedWithAnimation.value = false to false
            deleteLikeThreadService.execute(work.id, threadId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    thread.isLikedByAuthor = false
                }, {
                    viewModel.likedWithAnimation.value = true to false
                    when (it) {
                        is DomainException -> it.message?.let { message -> viewInput?.showMessage(message) }
                    }
                }).addTo(disposables)
        } else {
            viewModel.likedWithAnimation.value = true to true
            postLikeThreadService.execute(work.id, threadId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    thread.isLikedByAuthor = true
                }, {
                    viewModel.likedWithAnimation.value = false to false
                    when (it) {
                        is DomainException -> it.message?.let { message -> viewInput?.showMessage(message) }
                    }
                }).addTo(disposables)
        }
    }

    /**
     * Gets an auth token, then calls deleteWork with it. On success the work is handed back as the
     * activity result and the screen finishes.
     */
    fun onSelectDeleteConfirmationDialogOk() {
        if (deleteWorkRequesting) return
        deleteWorkRequesting = true
        disposables.add(
            auth.getToken()
                .flatMapCompletable { token ->
                    api.deleteWork(
                        authorization = token,
                        workId = work.id
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        deleteWorkRequesting = false
                        analytics.logEvent(LogEvent.WorkDeleted(work.id))
                        viewInput?.showMessage(androidResourceService.getString(R.string.deleted_work))
                        viewInput?.setResultAndFinishActivity(work)
                    }, { error ->
                        deleteWorkRequesting = false
                        logger.w(TAG, error)
                        viewInput?.showMessage(androidResourceService.getString(R.string.unknown_error))
                    }
                )
        )
    }

    /**
     * position is the index chosen in the report dialog. For example, 2 reports PLAGIARISM;
     * indexes outside 0 to 4 do nothing.
     */
    fun onSelectReportItem(position: Int) {
        when (position) {
            0 -> report(ReportCategory.OBSCENE)
            1 -> report(ReportCategory.GROTESQUE)
            2 -> report(ReportCategory.PLAGIARISM)
            3 -> report(ReportCategory.SLANDER)
            4 -> report(ReportCategory.NUISANCE)
        }
    }

    /**
     * On success it posts BlockOrMuteUserEvent, which this presenter also handles. Blocking the
     * work's author finishes the screen; blocking a commenter removes their threads. Unlike the
     * like handlers, a non-domain error shows a generic message.
     */
    fun blockUser(userId: Int) {
        postBlockUserService.execute(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analytics.logEvent(LogEvent.Blocked(userId, Source(ScreenName.WORK_DETAIL)))
                EventBus.getDefault().post(BlockOrMuteUserEvent(userId))
                viewInput?.showMessage(androidResourceService.getString(R.string.blocked_this_user))
            }, { error ->
                logger.w(TAG, error)
                when (error) {
                    is DomainException -> error.message?.let { viewInput?.showMessage(it) }
                    else -> viewInput?.showMessage(androidResourceService.getString(R.string.unknown_error))
                }
            }).addTo(disposables)
    }

    /**
     * Same flow as blockUser, using the mute service, event analytics and message.
     */
    fun muteUser(userId: Int) {
        postMuteUserService.execute(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analytics.logEvent(LogEvent.Muted(userId, Source(ScreenName.WORK_DETAIL)))
                EventBus.getDefault().post(BlockOrMuteUserEvent(userId))
                viewInput?.showMessage(androidResourceService.getString(R.string.muted_this_user))
            }, { error ->
                logger.w(TAG, error)
                when (error) {
                    is DomainException -> error.message?.let { viewInput?.showMessage(it) }
                    else -> viewInput?.showMessage(androidResourceService.getString(R.string.unknown_error))
                }
            }).addTo(disposables)
    }

    fun onClickLikeUsers() {
        viewInput?.showWorkLikeUsers(work.id)
    }

    fun onClickTag(tag: String) {
        viewInput?.showSearchResultTag(tag)
    }

    /**
     * The current state comes from work.user.isFollowed. The followed flag is flipped and the
     * button disabled before the request. On success the returned user replaces work.user and a
     * FollowEvent is posted, which this presenter's own handler also receives; on error the flag
     * is restored.
     */
    fun onClickFollow() {
        if (work.user.isFollowed) {
            userSummaryViewModel.followed.value = false
            userSummaryViewModel.followButtonEnabled.value = false

            deleteFollowService.execute(work.user.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    userSummaryViewModel.followButtonEnabled.value = true
                    analytics.logEvent(LogEvent.FollowDeleted(work.user.id, ScreenName.WORK_DETAIL))

                    work.user = user
                    EventBus.getDefault().post(FollowEvent(work.user))

                }, { throwable ->
                    logger.w(TAG, throwable)
                    when (throwable) {
                        is DomainException -> throwable.message?.let { viewInput?.showMessage(it) }
                    }
                    userSummaryViewModel.followButtonEnabled.value = true
                    userSummaryViewModel.followed.value = true
                })
                .addTo(disposables)

        } else {
            userSummaryViewModel.followed.value = true
            userSummaryViewModel.followButtonEnabled.value = false

            postFollowService.execute(work.user.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    userSummaryViewModel.followButtonEnabled.value = true
                    analytics.logEvent(LogEvent.Followed(work.user.id, ScreenName.WORK_DETAIL))

                    work.user = user
                    EventBus.getDefault().post(FollowEvent(work.user))

                }, { throwable ->
                    logger.w(TAG, throwable)
                    when (throwable) {
                        is DomainException -> throwable.message?.let { viewInput?.showMessage(it) }
                    }
                    userSummaryViewModel.followButtonEnabled.value = true
                    userSummaryViewModel.followed.value = false
                }).addTo(disposables)
        }
    }

    /**
     * An index out of range is ignored through getOrNull.
     */
    fun onClickUserWork(workIndex: Int) {
        userWorks.getOrNull(workIndex)?.let {
            viewInput?.showWorkDetail(it)
        }
    }

    /**
     * Asks for the next page when the last visible position is within loadMarginCount of the end.
     * With 30 items, position 25 gives 30 < 30, which is false; position 26 gives 30 < 31, which
     * is true. Does nothing while items is null, and loadNextThreads itself blocks repeated
     * requests.
     */
    fun onScrolled(lastItemVisiblePosition: Int) {
        val itemsCount = workDetailViewModel.items.value?.size ?: return
        if (itemsCount < lastItemVisiblePosition + loadMarginCount) {
            loadNextThreads()
        }
    }


    /**
     * Reloads from the first page only when the sent comment belongs to this work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SentComment) {
        if (event.workId == work.id) {
            reloadWorkThreads()
        }
    }

    /**
     * Also receives the FollowEvent posted by onClickFollow. It matches by author id and takes the
     * followed state from the event's user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowEvent) {
        if (work.user.id != event.user.id) return
        work.user = event.user
        userSummaryViewModel.followed.value = event.user.isFollowed
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkInfoEvent) {
        if (work.id != event.workId) return
        work.allowThread = event.allowThreads
        work.title = event.title
        work.caption = event.caption
        work.tags = event.tags
        work.userEventId = event.userEventId
        workDetailViewHolderViewModel.titleAndTags.value = event.title to event.tags
        workDetailViewHolderViewModel.caption.value = event.caption
        workThreadHeaderViewModel.emit(settingService.userProfileImageUrl, work.allowThread)
        reloadWorkThreads()
        reloadUserEvent()
    }

    /**
     * Receives events from other screens and from onClickLike. A false second element sets the
     * state without the click path's value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeWorkEvent) {
        if (work.id != event.work.id) return
        work.isLike = event.work.isLike
        work.likeCount = event.work.likeCount
        workDetailViewHolderViewModel.likedWithAnimation.value = work.isLike to false
        workDetailViewHolderViewModel.likeCount.value = work.likeCount
    }

    /**
     * Only the image URL is pushed to the view. The thumbnail and color codes are stored on the
     * work, where onClickMenuImportMyWork reads colorCodes and imageUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkImageEvent) {
        if (work.id != event.work.id) return
        work.imageUrl = event.work.imageUrl
        work.thumbnailImageUrl = event.work.thumbnailImageUrl
        work.colorCodes = event.work.colorCodes
        workDetailViewHolderViewModel.imageUrl.value = event.work.imageUrl
    }

    /**
     * Not filtered by work id; it is matched only against the thread ids loaded here, so events
     * for other threads are ignored. The stored flag is updated even when no matching list item
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeThreadEvent) {
        val thread = threads.firstOrNull { it.id == event.thread.id } ?: return
        thread.isLikedByAuthor = event.thread.isLikedByAuthor
        val viewModel = workDetailViewModel.items.value
            ?.firstOrNull { it is WorkThreadViewModel && it.threadId == thread.id } as? WorkThreadViewModel
            ?: return
        viewModel.likedWithAnimation.value = event.thread.isLikedByAuthor to false
    }

    /**
     * The screen closes when the blocked or muted user is the work's author. Otherwise that user's
     * threads are dropped and the list is rebuilt in the same header order reloadWorkThreads uses.
     * The remaining threads are mapped again with the current pagingKey, so paging continues from
     * where it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BlockOrMuteUserEvent) {
        if (event.userId == work.user.id) {
            viewInput?.finish()
        } else {
            threads = threads.filter { it.user.id != event.userId }
            val list = mutableListOf<AdapterItemViewModel>(workDetailViewHolderViewModel)
            if (!settingService.removeAds) {
                list.add(LargeAdsViewModel())
            }
            list.apply {
                add(userSummaryViewModel)
                add(SpaceViewModel(20))
                add(workThreadHeaderViewModel)
                addAll(
                    viewModelMapper.transformFirst(
                        threads,
                        work.user.profileImageUrl,
                        pagingKey,
                        settingService.removeAds
                    )
                )
            }
            workDetailViewModel.items.value = list
        }
    }

    /**
     * Clearing the ad once it is shown lets the next loadInterstitialAds call fetch another.
     */
    fun onAdShowedFullScreenContent() {
        interstitialAd = null
    }

    /**
     * Repeats the completion message when an import finished before the ad was dismissed. The flag
     * is reset, so the message is repeated once per import.
     */
    fun onAdDismissedFullScreenContent() {
        if (imageSavedForAd) {
            viewInput?.showMessage(androidResourceService.getString(R.string.import_completed))
            imageSavedForAd = false
        }
    }

    /**
     * Skips loading when an ad is already held or ads are removed. The callbacks only store or
     * clear the ad; it is shown from onClickMenuImportMyWork.
     */
    private fun loadInterstitialAds() {
        if (interstitialAd != null) return
        if (settingService.removeAds) return

        InterstitialAd.load(
            applicationContext,
            "ca-app-pub-0000000000000000/0000000000",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@WorkDetailPresenter.interstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    this@WorkDetailPresenter.interstitialAd = null
                }
            }
        )
    }

    /**
     * Reports the whole work: it gets a token, then calls postReport with category.value,
     * subscribing on the io scheduler. A non-domain error, or a domain error without a message,
     * shows the generic message.
     */
    private fun report(category: ReportCategory) {
        disposables.add(
            auth.getToken()
                .flatMapCompletable { token ->
                    api.postReport(
                        authorization = token,
                        workId = work.id,
                        category = category.value
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewInput?.showMessage(androidResourceService.getString(R.string.report_sent))
                }, { error ->
                    logger.w(TAG, error)
                    viewInput?.showMessage(
                        (error as? DomainException)?.message
                            ?: androidResourceService.getString(R.string.unknown_error)
                    )
                })
        )
    }

    /**
     * Every reload cancels pending thread requests and resets the paging state before starting
     * over.
     */
    private fun reloadWorkThreads() {
        // When threads are not allowed, the list gets the header items only and no request is
        // made. With loadingWorkThreads false and an empty paging key, onScrolled then loads
        // nothing.
        if (!work.allowThread) {
            threadDisposables.clear()
            pagingKey = PagingKey.empty()
            threads = listOf()
            loadingWorkThreads = false
            workDetailViewModel.items.value = mutableListOf<AdapterItemViewModel>(
                workDetailViewHolderViewModel
            ).also { list ->
                if (!settingService.removeAds) {
                    list.add(LargeAdsViewModel())
                }
                list.add(userSummaryViewModel)
                list.add(SpaceViewModel(20))
                list.add(workThreadHeaderViewModel)
                if (!settingService.removeAds) {
                    list.add(LargeAdsViewModel())
                }
            }
            return
        }

        // The header items are published before the request, so the work shows at once. On success
        // the thread items are appended to whatever list is current at that moment.
        workDetailViewModel.items.value = mutableListOf<AdapterItemViewModel>(
            workDetailViewHolderViewModel
        ).also { list ->
            if (!settingService.removeAds) {
                list.add(LargeAdsViewModel())
            }
            list.add(userSummaryViewModel)
            list.add(SpaceViewModel(20))
            list.add(workThreadHeaderViewModel)
        }

        threadDisposables.clear()
        pagingKey = PagingKey.empty()
        threads = listOf()
        loadingWorkThreads = true
        threadDisposables.add(
            getWorkThreadsService.first(workId = work.id, workOwnerId = work.user.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    loadingWorkThreads = false

                    // If items is null, the page is dropped and threads stays empty.
                    val items = workDetailViewModel.items.value ?: return@subscribe
                    // removeAds here comes from the service result, not from the setting read
                    // elsewhere.
                    val (workThreads, pagingKey, removeAds) = result
                    this.pagingKey = pagingKey

                    workDetailViewModel.items.value = items + viewModelMapper.transformFirst(
                        threadModels = workThreads,
                        currentUserImageUrl = work.user.profileImageUrl,
                        pagingKey = this.pagingKey,
                        removedAds = removeAds
                    )
                    threads = workThreads
                }, { error ->
                    loadingWorkThreads = false

                    logger.w(TAG, error)
                    when (error) {
                        is DomainException -> error.message?.let { viewInput?.showMessage(it) }
                    }
                })
        )
    }

    /**
     * Visibility follows work.joinedUserEvent. When it is set, a loading text is shown, then
     * replaced by the event title or a failure text.
     */
    private fun reloadUserEvent() {
        workDetailViewHolderViewModel.isVisibleUserEventText.value = work.joinedUserEvent
        if (work.joinedUserEvent) {
            workDetailViewHolderViewModel.userEventText.value =
                androidResourceService.getString(R.string.loading_event)

            getUserEventService.execute(work.userEventId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userEvent ->
                    this.userEvent = userEvent
                    workDetailViewHolderViewModel.userEventText.value = userEvent.title
                }, {
                    workDetailViewHolderViewModel.userEventText.value =
                        androidResourceService.getString(R.string.failed_to_load_event)
                })
                .addTo(disposables)
        }
    }

    /**
     * Allows only one page request at a time, and only while a next page exists. The paging key's
     * last id is sent as the cursor, and the new page is appended both to the items (transformNext
     * gets the page size) and to threads.
     */
    private fun loadNextThreads() {
        if (pagingKey.existsNextPage && !loadingWorkThreads) {
            loadingWorkThreads = true
            threadDisposables.add(
                getWorkThreadsService.next(workId = work.id, workOwnerId = work.user.id, lastId = pagingKey.keyAsString)
                    .observeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        loadingWorkThreads = false

                        val items = workDetailViewModel.items.value ?: return@subscribe
                        val (workThreads, pagingKey, removeAds) = result
                        this.pagingKey = pagingKey

                        workDetailViewModel.items.value = items + viewModelMapper.transformNext(
                            workThreads.size, workThreads, work.user.profileImageUrl, this.pagingKey, removeAds
                        )
                        threads = threads.plus(workThreads)
                    }, { error ->
                        loadingWorkThreads = false

                        logger.w(TAG, error)
                        when (error) {
                            is DomainException -> error.message?.let { viewInput?.showMessage(it) }
                        }
                    })
            )
        }
    }

    /**
     * Shows the placeholder and loading state. On success the returned user replaces work.user,
     * and the current work is filtered out of userWorks. On error the info view shows the message
     * with a retry action that calls this method again.
     */
    private fun reloadUserWorks() {
        userSummaryViewModel.visibleFollowButtonPlaceHolder.value = true
        userSummaryViewModel.infoType.value = InfoView.Type.Loading
        getUserAndUserWorksService.execute(work.user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (user, userWorks) ->
                userSummaryViewModel.infoType.value = InfoView.Type.None
                userSummaryViewModel.visibleFollowButtonPlaceHolder.value = false
                work.user = user
                this.userWorks = userWorks.filter { it.id != work.id }
                userSummaryViewModel.emit(work.user, this.userWorks, work.user.id == settingService.userId)
            }, { error ->
                userSummaryViewModel.infoType.value = InfoView.Type.Error(
                    message = error.message,
                    action = { reloadUserWorks() }
                )
            }).addTo(disposables)
    }

    /**
     * loadMarginCount is how many items before the end onScrolled starts asking for the next page.
     */
    companion object {
        const val TAG = "WorkDetailPresenter"
        private const val loadMarginCount = 5
    }
}
