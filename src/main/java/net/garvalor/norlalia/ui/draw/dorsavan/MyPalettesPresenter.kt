/*
 * Drives a paged list of the user's palettes. reload fetches the first page and loadNext appends
 * later ones. Each result is kept both as raw Palette objects and as adapter items published
 * through the view model's LiveData. Click handlers look up a palette by id and pass it to the
 * navigator or to a view dialog. Call attach before EventBus events are expected; detach drops the
 * view and disposes pending requests.
 */
package net.garvalor.norlalia.ui.draw.dorsavan

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.event.UpdateMyPalettesEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.service.DeletePaletteService
import net.garvalor.norlalia.service.GetMyPalettesService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPalettesPresenter(
    private val navigator: MyPalettesContract.Navigator,
    private var view: MyPalettesContract.View?,
    private val viewModel: MyPalettesViewModel,
    private val analytics: NorlaliaAnalytics,
    private val logger: NorlaliaLogger,
    private val getMyPalettesService: GetMyPalettesService,
    private val dorsaVanAdapterViewModelMapper: DorsaVanAdapterViewModelMapper,
    private val deletePaletteService: DeletePaletteService,
    private val paletteDao: PaletteDao
) {

    companion object {
        val TAG: String = MyPalettesPresenter::class.java.canonicalName
    }

    /**
     * Set while a page request is in flight; loadNext refuses to start another until a callback
     * clears it.
     */
    private var loading: Boolean = false
    /**
     * Holds non-paging requests such as deletions, so reload does not cancel them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds page requests only; reload clears it so a page from an earlier load cannot land on the
     * reset list.
     */
    private val pageDisposables = CompositeDisposable()
    /**
     * Raw palettes from all loaded pages; every id lookup searches this list, not the adapter
     * items.
     */
    private var palettes: MutableList<Palette> = mutableListOf()
    private var pagingKey = PagingKey.empty()
    private var removeAds = true

    fun attach() {
        EventBus.getDefault().register(this)
    }

    fun detach() {
        view = null
        EventBus.getDefault().unregister(this)
        disposables.clear()
        pageDisposables.clear()
    }

    /**
     * Empties both lists and the shown items before requesting the first page, so old and new
     * loads never mix.
     */
    fun reload() {
        pageDisposables.clear()
        loading = false
        pagingKey = PagingKey.empty()
        palettes.clear()
        viewModel.items.value = listOf()
        palettes.clear()
        loading = true
        getMyPalettesService.first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading = false
                // The result is a triple of page palettes, key for the following page, and the
                // removeAds flag passed to the mapper.
                pagingKey = it.second
                palettes.addAll(it.first)
                removeAds = it.third
                viewModel.items.value = dorsaVanAdapterViewModelMapper.transformFirst(it.first, pagingKey, removeAds, true)
            }, {
                loading = false
                logger.w(TAG, it)
            })
            .addTo(pageDisposables)
    }

    fun loadNext() {
        // Repeated scroll callbacks start at most one request, and none once no next page exists.
        if (!pagingKey.existsNextPage || loading) {
            return
        }

        loading = true

        getMyPalettesService.next(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading = false

                // If the LiveData holds null, the whole page is dropped, including its new paging
                // key.
                viewModel.items.value?.let { oldItems ->
                    pagingKey = it.second
                    removeAds = it.third
                    palettes.addAll(it.first)
                    // The old item count lets the mapper place new items after them; e.g. 20
                    // existing items give offset 20.
                    viewModel.items.value = oldItems + dorsaVanAdapterViewModelMapper.transformNext(
                        oldItems.size, it.first, pagingKey, removeAds, true)
                }

            }, {
                loading = false
            })
            .addTo(pageDisposables)
    }

    fun itemClicked(id: Int) {
        val palette = palettes.firstOrNull { it.id == id } ?: return
        analytics.logEvent(LogEvent.CreateCanvasClicked(ScreenName.MY_PALETTES))
        navigator.showSetupNewCanvas(palette)
    }

    fun userClicked(id: Int) {
        val palette = palettes.firstOrNull { it.id == id }
        val userId = palette?.userId ?: return
        navigator.showUser(userId)
    }

    fun renameTitleButtonClicked(id: Int) {
        val palette = palettes.firstOrNull { it.id == id } ?: return
        view?.showChangeTitleDialog(id, palette.title)
    }

    fun postButtonClicked(id: Int) {
        val palette = palettes.firstOrNull { it.id == id } ?: return
        navigator.showPostPalette(palette)
    }

    fun deleteButtonClicked(id: Int) {
        val palette = palettes.firstOrNull { it.id == id } ?: return
        view?.showDeleteConfirmationDialog(id, palette.title)
    }

    fun deletePalette(id: Int) {
        deletePaletteService.execute(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analytics.logEvent(LogEvent.DorsaVanDeleted())
                palettes = palettes.filter { it.id != id }.toMutableList()
                // The remaining palettes are remapped as one first page with the current key.
                viewModel.items.value = dorsaVanAdapterViewModelMapper.transformFirst(palettes, pagingKey, removeAds, true)
            }, {
                logger.w(TAG, it)
            })
            .addTo(disposables)
    }

    fun updateTitle(paletteId: Int, newTitle: String) {
        // Returns unless a DorsaVanViewModel with this id is shown; the title then goes to the
        // database, the raw list and the shown model.
        val model = viewModel.items.value?.firstOrNull { it is DorsaVanViewModel && it.id == paletteId } as? DorsaVanViewModel ?: return
        val palette = paletteDao.findById(paletteId)
        palette.title = newTitle
        paletteDao.updateAll(palette)
        palettes.firstOrNull { it.id == paletteId }?.title = newTitle
        model.title.value = newTitle
    }

    /**
     * Delivered on the main thread, matching the other callbacks that touch state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun on(event: UpdateMyPalettesEvent) {
        reload()
    }
}
