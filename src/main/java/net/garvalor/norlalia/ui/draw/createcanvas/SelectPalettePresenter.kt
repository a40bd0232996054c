/*
 * Drives a palette-picking screen. It pages the user's palettes into the view model's item list.
 * When a palette is picked, it creates a canvas from that palette's colors, stamps the palette's
 * last-used time, opens a drawing screen and closes. reload resets state and fetches the first
 * page, and loadNext appends further pages using the stored paging key. The local palettes list
 * mirrors what has loaded, so itemClicked can find a palette's colors by id, and every
 * subscription joins one composite that detach clears.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.service.CreateCanvasService
import net.garvalor.norlalia.service.GetMyPalettesService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.UpdatePaletteLastUsedAtToCurrentTimeService
import net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanAdapterViewModelMapper

class SelectPalettePresenter(
    private val view: SelectPaletteContract.View,
    private val viewModel: SelectPaletteViewModel,
    private val source: Source,
    private val canvasSize: Int,
    private val analytics: NorlaliaAnalytics,
    private val settingService: SettingService,
    private val getMyPalettesService: GetMyPalettesService,
    private val createCanvasService: CreateCanvasService,
    private val dorsaVanAdapterViewModelMapper: DorsaVanAdapterViewModelMapper,
    private val updatePaletteLastUsedAtToCurrentTimeService: UpdatePaletteLastUsedAtToCurrentTimeService,
) {
    /**
     * Nullable and cleared on detach, so results arriving later reach the safe calls and navigate
     * nowhere.
     */
    private var navigator: SelectPaletteContract.Navigator? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds the latest page request so reload can cancel it before resetting the list.
     */
    private var pageDisposable: Disposable? = null

    private var palettes: MutableList<Palette> = mutableListOf()
    private var pagingKey: PagingKey = PagingKey.empty()

    /**
     * Set while a page request runs; loadNext refuses to start another until it is cleared.
     */
    private var loading = false
    private var removeAds = false

    fun attach(navigator: SelectPaletteContract.Navigator?) {
        this.navigator = navigator
        analytics.logScreenEvent(Screen.SelectPalette(source))
        viewModel.visibleAds.value = !settingService.removeAds
    }

    fun detach() {
        navigator = null
        // clear disposes pending work but leaves the composite usable for a later attach.
        disposables.clear()
    }

    fun reload() {
        // Cancelling first stops an older page result from being appended onto the freshly cleared
        // list.
        pageDisposable?.dispose()
        loading = false
        pagingKey = PagingKey.empty()
        removeAds = settingService.removeAds
        palettes.clear()
        viewModel.items.value = listOf()
        palettes.clear()
        loading = true
        // The result is a triple of the page's palettes, the key for the next page and the
        // ad-removal flag.
        pageDisposable = getMyPalettesService.first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading = false
                palettes.addAll(it.first)
                pagingKey = it.second
                removeAds = it.third
                viewModel.items.value = dorsaVanAdapterViewModelMapper.transformFirst(
                    it.first,
                    pagingKey,
                    removeAds,
                    false,
                )
            }, {
                loading = false
            })
            .addTo(disposables)
    }

    fun loadNext() {
        // Does nothing when the last key reports no further page or a request is already running.
        if (!pagingKey.existsNextPage || loading) return

        loading = true
        pageDisposable = getMyPalettesService.next(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading = false
                // If the list is null the page is dropped, although loading has already been
                // reset.
                val items = viewModel.items.value ?: return@subscribe
                palettes.addAll(it.first)
                pagingKey = it.second
                removeAds = it.third
                // The mapper gets the current item count, and its output is appended after the
                // existing items.
                viewModel.items.value = items + dorsaVanAdapterViewModelMapper.transformNext(
                    items.size,
                    it.first,
                    pagingKey,
                    removeAds,
                    false,
                )
            }, {
                loading = false
            })
            .addTo(disposables)
    }

    fun itemClicked(paletteId: Int) {
        // An id not among the loaded palettes is ignored.
        val palette = palettes.firstOrNull { it.id == paletteId } ?: return
        analytics.logEvent(LogEvent.PaletteSelected(source))
        createCanvasService.execute(canvasSize, palette.colors)
            .flatMap {
                // andThen waits for the timestamp update and then re-emits the created canvas; if
                // the update fails, no navigation happens.
                updatePaletteLastUsedAtToCurrentTimeService.execute(paletteId).andThen(Single.just(it))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ canvas ->
                if (settingService.drawModeV2Enabled) {
                    navigator?.showDrawV2(canvas._id!!)
                } else {
                    navigator?.showDraw(canvas._id!!)
                }
                view.close()
            }, {
                // Do nothing
            })
            .addTo(disposables)
    }

    fun closeClicked() {
        view.close()
    }
}
