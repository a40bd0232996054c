/*
 * Loads postable palettes page by page and reacts to the dialog's events. reload starts from the
 * first page and loadNext appends the next one. Both keep the paging key, the loading flag and a
 * list of raw palettes in step with the rows they publish through the view model. The view calls
 * attach, then reload, then loadNext while scrolling, and detach at the end.
 */
package net.garvalor.norlalia.ui.palette.selectpostablepalette

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.service.GetPostablePaletteService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanAdapterViewModelMapper

class SelectPostablePalettePresenter(
    private val viewInput: SelectPostablePaletteViewInput,
    private val viewModel: SelectPostablePaletteViewModel,
    private val analytics: NorlaliaAnalytics,
    private val settingService: SettingService,
    private val getPostablePaletteService: GetPostablePaletteService,
    private val dorsaVanAdapterViewModelMapper: DorsaVanAdapterViewModelMapper,
) {

    private var navigator: SelectPostablePaletteNavigator? = null

    /**
     * Stores the ad flag from the setting and from each loaded page.
     */
    private var removeAds = false

    /**
     * Holds where the next page starts and whether one exists; reset to empty on reload.
     */
    private var pagingKey = PagingKey.empty()

    /**
     * Set while a request is in flight so scroll events cannot start overlapping page loads.
     */
    private var loading = false

    /**
     * Keeps the loaded Palette objects so itemClicked can map a row's id back to a palette.
     */
    private val palettes = mutableListOf<Palette>()

    private val disposables = CompositeDisposable()

    fun attach(navigator: SelectPostablePaletteNavigator?) {
        analytics.logScreenEvent(Screen.SelectPostablePalette())
        // Ads are visible only when the remove-ads setting is off.
        viewModel.visibleAds.value = !settingService.getRemoveAds()
        this@SelectPostablePalettePresenter.navigator = navigator
    }

    fun detach() {
        // clear, unlike dispose, leaves the container usable, so the presenter can subscribe again
        // after a later attach.
        disposables.clear()
    }

    fun reload() {
        pagingKey = PagingKey.empty()
        removeAds = settingService.getRemoveAds()
        // The list goes blank at once, and stays empty if the request fails.
        viewModel.items.value = emptyList()
        palettes.clear()
        loading = true
        getPostablePaletteService.first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (newPalettes, newPagingKey, remove) ->
                    loading = false
                    palettes.addAll(newPalettes)
                    pagingKey = newPagingKey
                    removeAds = remove
                    // Results are observed on the main thread, so the LiveData can be set
                    // directly.
                    viewModel.items.value = dorsaVanAdapterViewModelMapper.transformFirst(
                        myPalettes = newPalettes,
                        pagingKey = newPagingKey,
                        removeAds = remove,
                        hasPayloadCategoryName = false,
                    )
                },
                {
                    loading = false
                }
            )
            .addTo(disposables)
    }

    fun loadNext() {
        // Skips the request when the last page has arrived or a load is running.
        if (!pagingKey.existsNextPage || loading) return
        loading = true
        getPostablePaletteService.next(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (newPalettes, newPagingKey, remove) ->
                    loading = false
                    // If items is null, the page is dropped, but loading has already been cleared.
                    val oldItems = viewModel.items.value ?: return@subscribe
                    palettes.addAll(newPalettes)
                    pagingKey = newPagingKey
                    removeAds = remove
                    // The offset tells the mapper where the new rows start: with 20 existing rows,
                    // the new ones begin at 20.
                    viewModel.items.value = oldItems + dorsaVanAdapterViewModelMapper.transformNext(
                        offset = oldItems.size,
                        myPalettes = newPalettes,
                        pagingKey = newPagingKey,
                        removeAds = remove,
                        hasPayloadCategoryName = false,
                    )
                },
                {
                    loading = false
                }
            )
            .addTo(disposables)
    }

    fun itemClicked(paletteId: Int) {
        // Ids not among the loaded palettes are ignored.
        val palette = palettes.firstOrNull { it.id == paletteId } ?: return
        analytics.logEvent(LogEvent.PaletteSelected(Source(ScreenName.SELECT_POSTABLE_PALETTE)))
        // The dialog closes before the navigator is told about the chosen palette.
        viewInput.close()
        navigator?.showUploadPalette(palette)
    }

    fun closeClicked() {
        viewInput.close()
    }
}
