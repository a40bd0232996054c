/*
 * Drives the palette picker screen by loading the user's palettes page by page into the view
 * model's item list. Picking a palette creates a drawing from its colors, marks the palette as
 * just used, then hands the drawing to the navigator and closes the screen. Deletion runs after a
 * confirmation dialog. The fields palettes, pagingKey, loading and removeAds track what has been
 * loaded: reload resets them, and loadNext appends to them. Results arrive on the main thread, and
 * detach cancels every pending request.
 */
package net.garvalor.norlalia.ui.draw.create

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.CreateDrawService
import net.garvalor.norlalia.service.DeletePaletteService
import net.garvalor.norlalia.service.GetMyPalettesService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.UpdatePaletteLastUsedAtToCurrentTimeService
import net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanAdapterViewModelMapper

class SelectPalettePresenter(
    private val view: SelectPaletteContract.View,
    private val viewModel: SelectPaletteViewModel,
    private val param: SelectPaletteParam,
    private val analytics: NorlaliaAnalytics,
    private val settingService: SettingService,
    private val resourceService: AndroidResourceService,
    private val getMyPalettesService: GetMyPalettesService,
    private val deletePaletteService: DeletePaletteService,
    private val dorsaVanAdapterViewModelMapper: DorsaVanAdapterViewModelMapper,
    private val updatePaletteLastUsedAtToCurrentTimeService: UpdatePaletteLastUsedAtToCurrentTimeService,
    private val logger: NorlaliaLogger,
    private val createDrawService: CreateDrawService,
) {

    companion object {
        private const val TAG = "SelectPalettePresenter"
    }

    /**
     * Null before attach and after detach; itemClicked reaches it through a safe call.
     */
    private var navigator: SelectPaletteContract.Navigator? = null
    /**
     * Holds each request's subscription so that detach can cancel them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Lets a clicked id be looked up in the loaded palettes; deletion swaps it for a filtered
     * copy.
     */
    private var palettes: MutableList<Palette> = mutableListOf()
    private var pagingKey: PagingKey = PagingKey.empty()
    /**
     * Keeps loadNext to one request at a time; both the success and error callbacks reset it.
     */
    private var loading = false
    /**
     * The setting's value on reload, then the third value returned with each page.
     */
    private var removeAds = false

    fun attach(navigator: SelectPaletteContract.Navigator?) {
        this.navigator = navigator

        analytics.logScreenEvent(Screen.SelectPalette(param.source))
        // Ads stay visible unless the remove-ads setting is on.
        viewModel.visibleAds.value = !settingService.getRemoveAds()
    }

    fun detach() {
        navigator = null
        disposables.clear()
    }

    fun reload() {
        loading = false
        pagingKey = PagingKey.empty()

        removeAds = settingService.getRemoveAds()
        palettes.clear()
        // The list is emptied before the fetch, so a failed first load leaves it empty.
        viewModel.items.value = emptyList()

        palettes.clear()
        loading = true

        getMyPalettesService.first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ palettesWithPagingKey ->
                loading = false
                palettes.addAll(palettesWithPagingKey.first)
                pagingKey = palettesWithPagingKey.second
                // The triple carries the palettes, the next paging key and the ad flag, in that
                // order.
                removeAds = palettesWithPagingKey.third

                viewModel.items.value = dorsaVanAdapterViewModelMapper.transformFirst(palettesWithPagingKey.first, pagingKey, removeAds, true)
            }, {
                loading = false
            })
            .addTo(disposables)
    }

    fun loadNext() {
        // Returns without a request when no page remains or one is already loading, such as
        // repeated scroll-end events.
        if (!pagingKey.existsNextPage || loading) return

        loading = true

        getMyPalettesService.next(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ palettesWithPagingKey ->
                loading = false

                // Without a current list the page is dropped and pagingKey is unchanged, so the
                // same page can be requested again.
                val adapterViewModels = viewModel.items.value ?: return@subscribe

                palettes.addAll(palettesWithPagingKey.first)
                pagingKey = palettesWithPagingKey.second
                removeAds = palettesWithPagingKey.third

                // The old items are kept, and the new page is mapped with the existing item count;
                // with 20 shown, transformNext gets 20.
                viewModel.items.value = adapterViewModels + dorsaVanAdapterViewModelMapper.transformNext(adapterViewModels.size, palettesWithPagingKey.first, pagingKey, removeAds, true)
            }, {
                loading = false
            })
            .addTo(disposables)
    }

    fun itemClicked(paletteId: Int) {
        // Ids that are not in the loaded list are ignored.
        val palette = palettes.firstOrNull { it.id == paletteId } ?: return
        analytics.logEvent(LogEvent.PaletteSelected(source = param.source))
        createDrawService.execute(
            width = param.canvasWidth,
            height = param.canvasHeight,
            colorCodes = palette.colors,
            eventId = param.userEventId,
            eventName = param.tag,
            tortaNorId = param.tortaNorId,
            odaiId = param.odaiId
        ).flatMap {
            // Runs only after the drawing exists and passes the drawing on; if marking fails, the
            // whole chain fails and nothing navigates.
            updatePaletteLastUsedAtToCurrentTimeService.execute(paletteId)
                .andThen(Single.just(it))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ draw ->
                analytics.logEvent(LogEvent.CanvasCreated(drawId = draw.id))
                navigator?.showDraw(draw)
                view.close()
            }, {
                // Shows one generic message for a failure in either creating or marking.
                view.showMessage(resourceService.getString(R.string.unknown_error))
                logger.w(TAG, it)
            })
            .addTo(disposables)
    }

    fun deleteMenuClicked(paletteId: Int) {
        val palette = palettes.firstOrNull { it.id == paletteId } ?: return
        view.showConfirmDeletionDialog(palette)
    }

    fun closeClicked() {
        view.close()
    }

    fun onPositiveButtonClickConfirmDeletionDialog(palette: Palette) {
        // A palette without an id cannot be deleted and is skipped silently.
        val paletteId = palette.id ?: return
        deletePaletteService.execute(paletteId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Updates the list locally instead of fetching again.
                palettes = palettes.filterNot {
                    it.id == palette.id
                }.toMutableList()

                // Rebuilt with the existing paging key, so loadNext still continues from the last
                // loaded page.
                viewModel.items.value = dorsaVanAdapterViewModelMapper.transformFirst(palettes, pagingKey, removeAds, true)
                view.showMessage(resourceService.getString(R.string.palette_deleted))
            }, {
                view.showMessage(resourceService.getString(R.string.unknown_error))
                logger.w(TAG, it)
            })
            .addTo(disposables)
    }
}
