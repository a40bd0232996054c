/*
 * Loads one work's threads through WorkThreadsLoader and turns them into grid rows in
 * WorkThreadMenuContent. It keeps a raw thread list and those rows in step. loadThreads resets
 * everything and shows a loading row. On success, the info rows are swapped for an optional parent
 * row, the thread rows, an optional max-count message, an end row and, for non-premium sessions,
 * an ad. EventBus handlers run on the main thread and patch both lists in place when threads are
 * posted, deleted or translated, or when a user is blocked or muted. The view is a nullable var,
 * so calls through it do nothing while none is set.
 */
package app.threads

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import anniversary.EventUpdater
import app.menu.ui.WorkThreadTranslated
import app.settings.ResourceProvider
import app.workthread.WorkThreadDeletedEvent
import app.workthread.WorkThreadPostedEvent
import app.workthread.WorkThreadsDisplayData
import app.workthread.WorkThreadsFilterLoader
import app.workthread.WorkThreadsLoader
import altaza.ChildCountUpdater
import comment.ui.WorkThreadViewModel
import grid.ItemViewModel
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.UserBlockedOrMutedEvent

/**
 * Holds one work's threads. parentThreadId > 0 is a reply screen under that parent, otherwise the
 * top-level list.
 */
class WorkDetailPresenter(
    val workId: Int,
    val parentThreadId: Int,
    val viewModel: WorkThreadMenuContent,
    private val itemMapper: ThreadItemMapper,
    private val workRepository: WorkThreadsLoader,
    val threadRepository: WorkThreadsFilterLoader,
    val resourceProvider: ResourceProvider,
    val tracker: AnalyticsTracker,
    private val logger: Logger,
) : ViewModel() {
    /**
     * Set from outside; it stays null until a screen attaches, and every call on it is null-safe.
     */
    var view: WorkDetailView? = null

    var work: NorlaliaWork? = null

    /**
     * Non-null only when the loaded content has a parent. It decides each row's second mapper flag
     * and whether reply buttons are on.
     */
    var parentThread: NorlaliaWorkThread? = null
    val disposables = CompositeDisposable()
    /**
     * Raw threads in the same order as the thread rows in viewModel.items; the event handlers edit
     * both together.
     */
    val threads: ArrayList<NorlaliaWorkThread> = ArrayList()

    init {
        viewModel.title.value = resourceProvider.getString(if (parentThreadId > 0) R.string.reply else R.string.threads)
    }

    fun loadThreads() {
        work = null
        // Disposes any load still in flight, so an older response cannot append rows after this
        // reset.
        disposables.clear()
        threads.clear()

        viewModel.items.clear()
        viewModel.items.add(
            InfoViewItem().also {
                it.infoViewType.value = InfoView.InfoState.LoadingState
            },
        )
        val single = workRepository.loadThreads(workId, parentThreadId)
        val observer =
            ConsumerSingleObserver<WorkThreadsDisplayData>(
                Consumer<WorkThreadsDisplayData> { content ->
                    work = content.work

                    parentThread = content.parentThread
                    threads.addAll(content.threads)

                    viewModel.items.removeAll(IsInfoRowPredicate)
                    // This local list shadows the threads field for the rest of this lambda; the
                    // field was filled just above.
                    val threads = ArrayList<ItemViewModel>()
                    if (parentThread != null) {
                        threads.add(ThreadItemMapper.toItem(parentThread!!, false, showBottomNav = false, enabledReplyButton = false))
                    }
                    threads.addAll(
                        content.threads.map {
                            // Reply buttons are enabled only on the top-level list, where there is
                            // no parent row.
                            ThreadItemMapper.toItem(it, parentThread != null, showBottomNav = true, enabledReplyButton = parentThread == null)
                        },
                    )
                    if (content.isReachedMaxThreadCount) {
                        threads.add(
                            InfoViewItem(size = 1).also { item ->
                                item.infoViewType.value = InfoView.InfoState.Message(itemMapper.repository.getString(R.string.reached_max_reply_count))
                            },
                        )
                    }
                    threads.add(
                        InfoViewItem(size = 1).also {
                            it.infoViewType.value = InfoView.InfoState.EndState
                        },
                    )
                    if (!itemMapper.session.isPremium) {
                        threads.add(AdGridItem())
                    }
                    viewModel.items.addAll(threads)
                },
                Consumer<Throwable> { e ->
                    logger.logError("WorkDetailPresenter", e)
                    viewModel.items.removeAll(IsInfoRowFilter)
                    viewModel.items.add(
                        InfoViewItem().also {
                            // Only a DomainException passes its message; other errors give null.
                            // The retry action calls loadThreads again, which clears all state
                            // first.
                            it.infoViewType.value = InfoView.InfoState.Error((e as? DomainException)?.message) { loadThreads() }
                        },
                    )
                },
            )
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        // Adding the observer lets disposables.clear on the next load cancel this subscription.
        disposables.add(observer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WorkThreadTranslated) {
        // Only the first row with a matching threadId gets the text; nothing happens if no such
        // row is shown.
        viewModel.items.filterIsInstance<WorkThreadViewModel>().find { it.threadId == event.thread.id }?.translatedText?.value = event.translatedText
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WorkThreadPostedEvent) {
        // Events for other works are ignored.
        if (workId != event.thread.workId) return

        // Same parentThreadId means the new thread belongs in this list.
        if (parentThreadId == event.thread.parentId) {
            // 返信画面では末尾、一覧画面では先頭に追加する
            val index =
                if (parentThreadId > 0) {
                    threads.add(event.thread)
                    // Index equals the new thread count. For example, with the parent row at 0 and
                    // two replies at 1 and 2, the third reply goes in at index 3, after the last
                    // reply and before the message, end and ad rows.
                    threads.size
                } else {
                    threads.add(0, event.thread)
                    0
                }
            viewModel.items.add(
                index,
                ThreadItemMapper.toItem(
                    event.thread,
                    parentThread != null,
                    showBottomNav = true,
                    enabledReplyButton = parentThreadId == 0,
                ),
            )
        } else if (event.thread.parentId > 0) {
            // The reply belongs under another thread. Each thread is passed through
            // ChildCountUpdater with the event and 1, and the result is cast back.
            threads.replaceAll { ChildCountUpdater(event, 1).apply(it) as NorlaliaWorkThread }
            viewModel.items.filterIsInstance<WorkThreadViewModel>().find { it.threadId == event.thread.parentId }?.let {
                it.commentCount.value += 1
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WorkThreadDeletedEvent) {
        if (workId != event.thread.workId) return

        // The deleted thread is not in this list, so only the matching parent row's count and the
        // raw threads change. EventUpdater gets the event and 2.
        if (parentThreadId != event.thread.parentId) {
            threads.replaceAll { EventUpdater(event, 2).apply(it) as NorlaliaWorkThread }
            viewModel.items.filterIsInstance<WorkThreadViewModel>().find { it.threadId == event.thread.parentId }?.let {
                it.commentCount.value -= 1
            }
            return
        }
        // The thread is in this list, so it is dropped from both the raw list and the rows.
        threads.removeIf { it.id == event.thread.id }
        viewModel.items.removeAll { it is WorkThreadViewModel && it.threadId == event.thread.id }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // 作者なら画面を閉じる
        if (parentThread?.user?.id == event.userId) {
            view?.finish()
            return
        }
        // Ids are collected first so that both lists are filtered by the same set.
        val ids = threads.filter { it.user.id == event.userId }.map { it.id }
        threads.removeIf { it.id in ids }
        viewModel.items.removeAll { it is WorkThreadViewModel && it.threadId in ids }
    }
}
