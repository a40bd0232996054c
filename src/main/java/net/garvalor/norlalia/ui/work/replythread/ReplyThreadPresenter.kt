/*
 * Drives a screen that shows one work thread and its replies. onCreate registers with EventBus,
 * logs the screen and shows a loading placeholder. It then fetches the parent and child threads
 * and maps them into viewModel.items. Report, delete, translate, block, mute and like actions each
 * call a service and handle the result on the Android main thread, reporting back through
 * viewInput. Every subscription goes into one CompositeDisposable. parentThread and threads cache
 * the last successful load so that actions can look up a thread by id. Block/mute and sent-comment
 * events prune or reload that cache, and onDestroy must be paired with onCreate.
 */
package net.garvalor.norlalia.ui.work.replythread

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
import pagination.UserBlockedOrMutedEvent
import net.garvalor.norlalia.event.LikeThreadEvent
import net.garvalor.norlalia.event.SentComment
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.NorlaliaWorkThread
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.DeleteLikeThreadService
import net.garvalor.norlalia.service.DeleteWorkThreadService
import net.garvalor.norlalia.service.GetReplayWorkThreadsService
import net.garvalor.norlalia.service.PostBlockUserService
import net.garvalor.norlalia.service.PostLikeThreadService
import net.garvalor.norlalia.service.PostMuteUserService
import net.garvalor.norlalia.service.ReportWorkThreadService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.TranslateTextService
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.work.detail.WorkThreadViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * viewInput is nulled in onDestroy, so every call through it uses ?. and becomes a no-op
 * afterwards.
 */
class ReplyThreadPresenter(
        private var viewInput: ReplyThreadViewInput?,
        private val viewModel: ReplyThreadViewModel,
        private val workId: Int,
        private val parentWorkThreadId: Int,
        private val analytics: NorlaliaAnalytics,
        private val logger: NorlaliaLogger,
        private val androidResourceService: AndroidResourceService,
        private val getReplayWorkThreadsService: GetReplayWorkThreadsService,
        private val reportWorkThreadService: ReportWorkThreadService,
        private val deleteWorkThreadService: DeleteWorkThreadService,
        private val postLikeThreadService: PostLikeThreadService,
        private val deleteLikeThreadService: DeleteLikeThreadService,
        private val viewModelMapper: ReplyThreadAdapterViewModelMapper,
        private val translateTextService: TranslateTextService,
        private val postBlockUserService: PostBlockUserService,
        private val po0stMuteUserService: PostMuteUserService,
        private val settingService: SettingService
) {

    /**
     * Set only by a successful reloadChildThreads; onClickLike and the UserBlockedOrMutedEvent
     * handler read it, so they need a finished load first.
     */
    lateinit private var parentThread: NorlaliaWorkThread
    /**
     * Child threads from the last load, excluding the parent; while empty, id lookups find nothing
     * and the actions return early.
     */
    private var threads: List<NorlaliaWorkThread> = listOf()
    private val disposables = CompositeDisposable()

    fun onCreate() {
        // Registration lets the @Subscribe handlers below receive events, including
        // UserBlockedOrMutedEvent posted by this presenter itself.
        EventBus.getDefault().register(this)
        analytics.logScreenEvent(Screen.ReplyWorkThread(workId, parentWorkThreadId))

        // This single placeholder replaces the list until a load succeeds; a failed load leaves it
        // in place and only shows a message.
        val loadingViewModel = InfoViewModel(size = InfoViewSize.SMALL).apply {
            infoViewType.value = InfoView.Type.Loading
        }
        viewModel.items.value = listOf(loadingViewModel)

        reloadChildThreads()
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // clear() disposes pending requests but keeps the composite usable, unlike dispose().
        disposables.clear()
        viewInput = null
    }

    private fun reloadChildThreads() {
        // Replaces the whole item list on success rather than patching it; called from onCreate,
        // after a delete and on SentComment.
        getReplayWorkThreadsService
                .execute(workId, parentWorkThreadId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { data ->
                            parentThread = data.parentThread
                            threads = data.childThreads
                            viewModel.items.value = viewModelMapper.transform(
                                    data.parentThread,
                                    threads,
                                    data.authorProfileImageUrl,
                                    settingService.userProfileImageUrl,
                                    data.isReachedMaxThreadCount,
                                    data.removeAds
                            )
                        },
                        { error ->
                            viewInput?.showMessage(error.message ?: androidResourceService.getString(R.string.unknown_error))
                            // Logged after the message so the user sees the error text even if
                            // logging is slow.
                            logger.w(TAG, error)
                        }
                )
                .addTo(disposables)
    }

    fun onClickPostButton() {
        viewInput?.showPostThread(workId, parentWorkThreadId)
    }

    fun onClickReport(threadId: Int) {
        reportWorkThreadService
                .execute(workId, threadId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // A report changes nothing locally, so the list is not reloaded.
                            viewInput?.showMessage(androidResourceService.getString(R.string.report_sent))
                        },
                        { error ->
                            viewInput?.showMessage(error.message ?: androidResourceService.getString(R.string.unknown_error))
                            logger.w(TAG, error)
                        }
                )
                .addTo(disposables)
    }

    fun onClickTranslateComment(threadId: Int) {
        // The local viewModel shadows the property, but its initializer still reads the property
        // because the local is not in scope yet.
        val viewModel = viewModel.items.value?.firstOrNull { it is WorkThreadViewModel && it.threadId == threadId } as? WorkThreadViewModel ?: return
        // Only child threads are searched, so a parent thread id returns here without translating.
        val thread = threads.firstOrNull { it.id == threadId } ?: return

        // The container opens with a spinner before the request; the error path hides it again.
        viewModel.translatingInfoType.value = InfoView.Type.Loading
        viewModel.isVisibleTranslateContainer.value = true

        translateTextService
                .execute(thread.text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            analytics.logEvent(LogEvent.Translated(threadId, Source(ScreenName.REPLY_WORK_THREAD)))
                            // On success the spinner is cleared and the translated text is shown;
                            // the container stays visible.
                            viewModel.translatingInfoType.value = InfoView.Type.None
                            viewModel.translatedText.value = response
                        },
                        { error ->
                            viewModel.translatingInfoType.value = InfoView.Type.None
                            viewModel.isVisibleTranslateContainer.value = false
                            viewInput?.showMessage(error.message ?: androidResourceService.getString(R.string.unknown_error))
                            logger.w(TAG, error)
                        }
                )
                .addTo(disposables)

    }

    fun onClickDelete(threadId: Int) {
        // After a successful delete the list is refetched rather than edited locally.
        deleteWorkThreadService
                .execute(workId, threadId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewInput?.showMessage(androidResourceService.getString(R.string.thread_deleted))
                            reloadChildThreads()
                        },
                        { error ->
                            viewInput?.showMessage(error.message ?: androidResourceService.getString(R.string.unknown_error))
                            logger.w(TAG, error)
                        }
                )
                .addTo(disposables)
    }

    /**
     * Only asks the view to confirm; the request itself is sent by blockUser.
     */
    fun onClickBlock(threadId: Int) {
        viewInput?.showConfirmBlock(threadId)
    }

    /**
     * Only asks the view to confirm; the request itself is sent by muteUser.
     */
    fun onClickMute(threadId: Int) {
        viewInput?.showConfirmMute(threadId)
    }

    fun blockUser(threadId: Int) {
        // The user is resolved from the child threads only; an unknown id returns without any
        // request.
        val userId = threads.firstOrNull { it.id == threadId }?.user?.id ?: return

        postBlockUserService
                .execute(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            analytics.logEvent(LogEvent.Blocked(userId, Source(ScreenName.REPLY_WORK_THREAD)))
                            // Because this presenter is registered, this post also reaches its own
                            // onEvent, which removes the blocked user's threads from the list.
                            EventBus.getDefault().post(UserBlockedOrMutedEvent(userId))
                            viewInput?.showMessage(androidResourceService.getString(R.string.blocked_this_user))
                        },
                        { error ->
                            if (error is DomainException) {
                                error.message?.let { viewInput?.showMessage(it) }
                            } else {
                                viewInput?.showMessage(androidResourceService.getString(R.string.unknown_error))
                            }
                            logger.w(TAG, error)
                        }
                )
                .addTo(disposables)
    }

    fun muteUser(threadId: Int) {
        // Same lookup as blockUser: only child threads, silent return on a miss.
        val userId = threads.firstOrNull { it.id == threadId }?.user?.id ?: return

        po0stMuteUserService
                .execute(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            analytics.logEvent(LogEvent.Muted(userId, Source(ScreenName.REPLY_WORK_THREAD)))
                            // Like the block path, this triggers this presenter's own onEvent to
                            // prune the muted user's threads.
                            EventBus.getDefault().post(UserBlockedOrMutedEvent(userId))
                            viewInput?.showMessage(androidResourceService.getString(R.string.muted_this_user))
                        },
                        { error ->
                            if (error is DomainException) {
                                error.message?.let { viewInput?.showMessage(it) }
                            } else {
                                viewInput?.showMessage(androidResourceService.getString(R.string.unknown_error))
                            }
                            logger.w(TAG, error)
                        }
                )
                .addTo(disposables)
    }

    fun onClickUser(threadId: Int) {
        val user = threads.firstOrNull { it.id == threadId }?.user ?: return
        // The extra "thread" label passed to Source marks where on this screen the user was
        // tapped.
        viewInput?.showUserDetail(user, Source(ScreenName.REPLY_WORK_THREAD, "thread"))
    }

    fun onClickLike(threadId: Int) {
        // The parent is appended so it can be liked too; a child with the same id would be found
        // first.
        val targetThread = (threads + parentThread).firstOrNull { it.id == threadId } ?: return
        val targetThreadViewModel = viewModel.items.value?.firstOrNull { it is WorkThreadViewModel && it.threadId == threadId } as? WorkThreadViewModel ?: return

        // The view model is flipped before the request and reverted on error. The pair is (liked,
        // animate): unliking sets false to false, liking sets true to true, and rollbacks never
        // animate.
        if (targetThread.isLikedByAuthor) {
            targetThreadViewModel.likedWithAnimation.value = false to false
            deleteLikeThreadService
                    .execute(workId, threadId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // The model changes only after the server confirms, then
                                // LikeThreadEvent carries the updated thread to other listeners.
                                targetThread.isLikedByAuthor = false
                                EventBus.getDefault().post(LikeThreadEvent(targetThread))
                            },
                            { error ->
                                targetThreadViewModel.likedWithAnimation.value = true to false
                                // Non-domain errors only revert the icon, with no message.
                                if (error is DomainException) {
                                    error.message?.let { viewInput?.showMessage(it) }
                                }
                            }
                    )
                    .addTo(disposables)

        } else {
            // Optimistic like with animation; on failure it reverts to false to false.
            targetThreadViewModel.likedWithAnimation.value = true to true
            postLikeThreadService
                    .execute(workId, threadId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                targetThread.isLikedByAuthor = true
                                EventBus.getDefault().post(LikeThreadEvent(targetThread))
                            },
                            { error ->
                                targetThreadViewModel.likedWithAnimation.value = false to false
                                if (error is DomainException) {
                                    error.message?.let { viewInput?.showMessage(it) }
                                }
                            }
                    )
                    .addTo(disposables)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Ids are collected before threads is filtered, because the filter drops the entries
        // needed to find them. For example, with threads by users 5, 7 and 5 and event userId 5,
        // the two user-5 ids are removed and only the user-7 thread remains.
        val removedThreadIds = threads.filter { it.user.id == event.userId }.map { it.id }

        threads = threads.filter { it.user.id != event.userId }
        // Only WorkThreadViewModel entries with removed ids are dropped, so other items and the
        // parent's entry stay.
        viewModel.items.value = viewModel.items.value?.filterNot { it is WorkThreadViewModel && removedThreadIds.contains(it.threadId) }

        // If the blocked or muted user wrote the parent thread, the whole screen is closed
        // instead.
        if (parentThread.user.id == event.userId) {
            viewInput?.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SentComment) {
        // A sent comment is picked up by refetching the full list.
        reloadChildThreads()
    }

    companion object {
        const val TAG = "ReplyThreadPresenter"
    }

}
