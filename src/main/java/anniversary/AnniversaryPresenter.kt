/*
 * Holds the anniversary screen's state and keeps it in step with work update and delete events,
 * which EventBus delivers on the main thread. It keeps two lists side by side: the raw works in
 * `works`, and the rendered grid items in `viewModel.works`. Each event handler changes both lists
 * so they stay consistent.
 */
package anniversary

import analytics.AnalyticsTracker
import app.data.WorkDeletedEvent
import app.data.WorkUpdatedEvent
import app.postdetail.WorkCardState
import app.settings.ResourceProvider
import androidx.lifecycle.ViewModel
import logging.Logger
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import account.Anniversary
import account.AnniversarySource
import account.UserListSource
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AnniversaryPresenter(
    val viewModel: AnniversaryViewModel,
    val repository: AnniversarySource,
    val settings: UserListSource,
    val itemFactory: WorkItemMapper,
    val resources: ResourceProvider,
    val tracker: AnalyticsTracker,
    val logger: Logger
) : ViewModel(){

    var view: AnniversaryView? = null
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Must be assigned before AnniversaryWorksConsumer runs, because that consumer reads it, and
     * lateinit throws if it is read while unset.
     */
    lateinit var anniversary: Anniversary
    val works: MutableList<NorlaliaWork> = ArrayList()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(workUpdatedEvent: WorkUpdatedEvent) {
        works.replaceAll { EventUpdater(workUpdatedEvent, 0).apply(it) as NorlaliaWork }
        val workViewModels = viewModel.works.filterIsInstance<WorkCardState>()
        val updatedWork = workUpdatedEvent.work
        // Only cards whose workId matches the event's work are touched; their state values are
        // written in place, so Compose redraws those cards without rebuilding the list.
        workViewModels.filter { it.workId == updatedWork.id }.forEach {
            it.imageUrl.value = updatedWork.imageUrl
            it.animation.value = updatedWork.isAnimation
            it.joinedEvent.value = updatedWork.joinedEvent
            it.isLiked.value = updatedWork.isLike
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(workDeletedEvent: WorkDeletedEvent) {
        works.removeAll { it.id == workDeletedEvent.workId }
        // Headers, spacers and other non-card items are kept; only matching cards go.
        viewModel.works.removeAll { it is WorkCardState && it.workId == workDeletedEvent.workId }
    }
}
