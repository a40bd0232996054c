/*
 * Loads the anniversary and its works, turns them into grid items in the shared
 * AnniversaryViewModel, and sends clicks to the view. attach has to be called first: it sets the
 * view, registers for EventBus events and starts the load. Like and info events change the cached
 * works in place. Image events also rebuild the grid. onCleared unregisters from the bus and
 * clears the load subscription.
 */
package net.garvalor.norlalia.ui.me.anniversary

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.event.UpdateWorkImageEvent
import net.garvalor.norlalia.event.UpdateWorkInfoEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.Anniversary
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.service.GetAnniversaryService
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnniversaryPresenter(
    private var viewInput: AnniversaryViewInput,
    val viewModel: AnniversaryViewModel,
    private val analytics: NorlaliaAnalytics,
    private val logger: NorlaliaLogger,
    private val getAnniversaryService: GetAnniversaryService,
    private val anniversaryViewModelMapper: AnniversaryViewModelMapper,
) : ViewModel() {
    /**
     * Holds the load subscription so onCleared can clear it and stop later callbacks from writing
     * state.
     */
    val disposables = CompositeDisposable()
    /**
     * Stays null until a load succeeds, and image events are ignored until then.
     */
    private var anniversary: Anniversary? = null
    private var works: List<NorlaliaWork> = emptyList()

    companion object {
        private const val TAG = "AnniversaryPresenter"
    }

    fun attach(viewInput: AnniversaryViewInput) {
        // A presenter kept across a rotation still points at the activity it was made with.
        this.viewInput = viewInput
        // attach can run again on the same presenter, and EventBus refuses to register a
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        reloadWorks()
        analytics.logScreenEvent(Screen.Anniversary())
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        disposables.clear()
    }

    private fun reloadWorks() {
        works = emptyList()
        // Shows one large loading item. A successful load clears the list, which removes it.
        viewModel.viewModels.addAll(
            listOf(InfoViewModel(infoViewSize = InfoViewSize.LARGE).apply { infoViewType.value = InfoView.Type.Loading }),
        )
        // Results are handled on the main thread because they write Compose state and the works
        // list that the MAIN-thread event handlers also read.
        getAnniversaryService.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (loadedAnniversary, loadedWorks) ->
                    anniversary = loadedAnniversary
                    works = loadedWorks
                    // Set before the list is replaced, so the balloon flag and the items come from
                    // the same load.
                    viewModel.isAnniversaryDay.value = loadedAnniversary.isAnniversaryDay
                    viewModel.viewModels.clear()
                    viewModel.viewModels.addAll(
                        anniversaryViewModelMapper.transform(loadedAnniversary, loadedWorks),
                    )
                },
                { throwable ->
                    logger.w(TAG, throwable)
                },
            )
            .addTo(disposables)
    }

    fun workItemClicked(workId: Int) {
        // An unknown id does nothing, for example while works is still empty during a load.
        val work = works.firstOrNull { it.id == workId } ?: return
        viewInput.showWorkDetail(work)
    }

    fun drawWorkButtonClicked() {
        viewInput.showGallery()
    }

    // region Event

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeWorkEvent) {
        // Only the cached object changes, not the grid. The new like state reaches showWorkDetail
        // on a later click.
        works.firstOrNull { it.id == event.work.id }
            ?.apply {
                isLike = event.work.isLike
            }
            ?: return
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkInfoEvent) {
        works.firstOrNull { it.id == event.workId }
            ?.apply {
                allowThread = event.allowThreads
                title = event.title
                caption = event.caption
                tags = event.tags
                userEventId = event.userEventId
            }
            ?: return
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateWorkImageEvent) {
        // Image changes rebuild the whole grid from the cached anniversary and the patched works.
        // Without a finished load or a matching work, it returns with no rebuild.
        val loadedAnniversary = anniversary ?: return
        works.firstOrNull { it.id == event.work.id }
            ?.apply {
                imageUrl = event.work.imageUrl
                thumbnailImageUrl = event.work.thumbnailImageUrl
                colorCodes = event.work.colorCodes
            }
            ?: return
        viewModel.viewModels.clear()
        viewModel.viewModels.addAll(
            anniversaryViewModelMapper.transform(loadedAnniversary, works),
        )
    }

    // endregion
}
