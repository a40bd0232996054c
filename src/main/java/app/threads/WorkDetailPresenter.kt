package app.threads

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
import logging.Logger2
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.UserBlockedOrMutedEvent

/**
 * Holds one work's threads. parentId > 0 is a reply screen under that parent, otherwise the
 * top-level list.
 */
class WorkDetailPresenter(
    private val workId: Int,
    private val parentId: Int,
    val viewModel: WorkThreadMenuContent,
    private val itemMapper: ThreadItemMapper,
    private val workRepository: WorkThreadsLoader,
    private val threadRepository: WorkThreadsFilterLoader,
    private val resources: ResourceProvider,
    private val threadMapper: AnalyticsTracker,
    private val logger: Logger2,
) : ViewModel() {
    var view: WorkDetailView? = null

    var work: NorlaliaWork? = null

    private var thread: NorlaliaWorkThread? = null
    private val disposables = wg.a_2()
    private val threads: ArrayList<NorlaliaWorkThread> = ArrayList()

    init {
        viewModel.title.value = resources.getString(if (parentId > 0) R.string.reply else R.string.threads)
    }

    /**
     * Clears work, threads and rows before loading, so the retry from the error row starts over
     * and does not duplicate threads.
     */
    fun loadThreads() {
        work = null
        disposables.e()
        threads.clear()

        viewModel.items.clear()
        // The one loading row stays until either callback removes every InfoViewItem.
        viewModel.items.add(
            InfoViewItem().also {
                it.infoViewType = InfoView.InfoState.LoadingState
            },
        )
        val single = workRepository.loadThreads(workId, parentId)
        val observer =
            bh.d_2<WorkThreadsDisplayData>(
                yg.c_2<WorkThreadsDisplayData> { content ->
                    work = content.work

                    thread = content.parentThread
                    threads.addAll(content.threads)

                    viewModel.items.removeAll(IsInfoRowPredicate)
                    // Shadows the field: these are display rows, while the threads field keeps
                    // only the children.
                    val threads = ArrayList<ItemViewModel>()
                    if (thread != null) {
                        // The parent thread, when present, is always row 0.
                        threads.add(itemMapper.toItem(thread!!, false, isDetail = false, showDetailDialog = false))
                    }
                    threads.addAll(
                        content.threads.map {
                            // The detail dialog is offered only on the top-level list, where
                            // thread is null.
                            itemMapper.toItem(it, thread != null, isDetail = true, showDetailDialog = thread == null)
                        },
                    )
                    // The max-count message comes before the end row, so both stay after all
                    // thread rows.
                    if (content.reachedMaxThreadCount) {
                        threads.add(
                            InfoViewItem(type = 1).also { item ->
                                item.infoViewType = InfoView.InfoState.MessageState(itemMapper.repository.getString(R.string.reached_max_reply_count))
                            },
                        )
                    }
                    threads.add(
                        InfoViewItem(type = 1).also {
                            it.infoViewType = InfoView.InfoState.EndState
                        },
                    )
                    if (!itemMapper.session.isPremium()) {
                        androidx.datastore.preferences.protobuf.e_2.d(0, 7, threads)
                    }
                    viewModel.items.addAll(threads)
                },
                yg.c_2<Throwable> { e ->
                    logger.logError("WorkDetailPresenter", e)
                    viewModel.items.removeAll(IsInfoRowFilter)
                    viewModel.items.add(
                        InfoViewItem().also {
                            // Only DomainException messages are shown; retry reruns loadThreads,
                            // which clears everything first.
                            it.infoViewType = InfoView.InfoState.ErrorState((e as? DomainException)?.message) { loadThreads() }
                        },
                    )
                },
            )
        hg.b_2.c(single, single, ug.b_2.a()).a(observer)
        disposables.c(observer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WorkThreadTranslated) {
        // Updates only a matching visible row; unknown ids are ignored.
        viewModel.items.filterIsInstance<WorkThreadViewModel>().find { it.threadId == event.thread.id }?.translatedText?.value = event.translatedText
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WorkThreadPostedEvent) {
        // Events for other works are ignored.
        if (workId != event.thread.workId) return

        // Same parentId means the new thread belongs in this list.
        if (parentId == event.thread.parentId) {
            // 返信画面では末尾、一覧画面では先頭に追加する
            val index =
                if (parentId > 0) {
                    // The row index assumes the parent at row 0, then one row per entry in
                    // threads. Example: with 3 replies at rows 1 to 3, threads.size becomes 4 and
                    // the reply goes at row 4, before the end row.
                    threads.add(event.thread)
                    threads.size
                } else {
                    threads.add(0, event.thread)
                    0
                }
            viewModel.items.add(
                index,
                itemMapper.toItem(
                    event.thread,
                    thread != null,
                    isDetail = true,
                    showDetailDialog = parentId == 0,
                ),
            )
        } else if (event.thread.parentId > 0) {
            threads.replaceAll(ChildCountUpdater(event, 1))
            viewModel.items.filterIsInstance<WorkThreadViewModel>().find { it.threadId == event.thread.parentId }?.let {
                it.commentCount.value += 1
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WorkThreadDeletedEvent) {
        if (workId != event.thread.workId) return

        // A deleted thread from another list only lowers its parent's shown count.
        if (parentId != event.thread.parentId) {
            threads.replaceAll(EventUpdater(event, 2))
            viewModel.items.filterIsInstance<WorkThreadViewModel>().find { it.threadId == event.thread.parentId }?.let {
                it.commentCount.value -= 1
            }
            return
        }
        // Threads and rows are removed together; insert positions in the posted handler depend on
        // threads.size matching the rows.
        threads.removeIf { it.id == event.thread.id }
        viewModel.items.removeAll { it is WorkThreadViewModel && it.threadId == event.thread.id }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // 作者なら画面を閉じる
        if (thread?.user?.id == event.userId) {
            view?.finish()
            return
        }
        // Ids are collected first so threads and rows drop exactly the same set.
        val ids = threads.filter { it.user.id == event.userId }.map { it.id }
        threads.removeIf { it.id in ids }
        viewModel.items.removeAll { it is WorkThreadViewModel && it.threadId in ids }
    }
}
