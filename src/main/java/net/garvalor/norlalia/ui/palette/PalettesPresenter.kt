/*
 * Drives a paged list of palettes: reload fetches the first page and loadNext appends later ones,
 * each time storing the returned paging key and ad flag and mapping palettes into adapter items on
 * PalettesViewModel. The raw palettes are kept in a field so click handlers can find one by id,
 * then download, report or delete it, or ask PalettesViewInput to open a screen or dialog. Every
 * subscription observes on the Android main thread and joins one CompositeDisposable, which reload
 * and detach clear; after detach the view is null and view calls do nothing.
 */
package net.garvalor.norlalia.ui.palette

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.DownloadedPaletteChangedEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.ReportCategory
import net.garvalor.norlalia.model.api.NorlaliaPalette
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.DownloadPaletteService
import net.garvalor.norlalia.service.GetPalettesService
import net.garvalor.norlalia.service.PaletteService
import org.greenrobot.eventbus.EventBus

class PalettesPresenter(
    private var viewInput: PalettesViewInput?,
    private val viewModel: PalettesViewModel,
    private val screen: Screen,
    private val viewModelMapper: PaletteAdapterViewModelMapper,
    private val androidResourceService: AndroidResourceService,
    private val analytics: NorlaliaAnalytics,
    private val logger: NorlaliaLogger,
    private val paletteService: PaletteService,
    private val downloadPaletteService: DownloadPaletteService,
    private val getPalettesService: GetPalettesService,
) {
    companion object {
        private val TAG = PalettesPresenter::class.java.canonicalName
    }

    /**
     * Holds every pending request; clearing it cancels page loads and also downloads, reports and
     * deletions started from the list.
     */
    private val disposables = CompositeDisposable()

    /**
     * Palettes from all loaded pages in arrival order; it is the only source for the id lookups in
     * the click handlers, and deletion replaces it rather than mutating it.
     */
    private var palettes = mutableListOf<NorlaliaPalette>()

    private var pagingKey = PagingKey.empty()

    private var removeAds = false

    /**
     * True while a page request is pending, so loadNext ignores repeated calls instead of fetching
     * the same page twice.
     */
    private var loading = false

    fun detach() {
        // clear() disposes pending requests but, unlike dispose(), leaves the container usable, so
        // reload can add requests again later.
        disposables.clear()
        viewInput = null
    }

    fun reload() {
        // Cancels any pending page so that a stale first or next page cannot land after the reset
        // below.
        disposables.clear()
        pagingKey = PagingKey.empty()
        palettes.clear()
        viewModel.infoViewType.value = InfoView.Type.Loading
        viewModel.items.value = listOf()
        loading = true
        val disposable = getPalettesService.first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (palettes, pagingKey, removeAds) ->
                loading = false
                // The lambda's destructured names shadow the fields, so this. is needed to store
                // them.
                this.pagingKey = pagingKey
                this.removeAds = removeAds
                viewModel.infoViewType.value = InfoView.Type.None
                viewModel.items.value = viewModelMapper.transformFirst(
                    palettes = palettes,
                    removeAds = this.removeAds,
                    pagingKey = this.pagingKey,
                )
                // Appended only after mapping; the list was emptied at the start of reload, so it
                // now holds exactly this page.
                this.palettes.addAll(palettes)
            }, { e ->
                loading = false
                logger.w(TAG, e)
                // Only a DomainException supplies a message; the retry action runs reload again
                // from scratch.
                viewModel.infoViewType.value = InfoView.Type.Error(message = (e as? DomainException)?.message) {
                    reload()
                }
            })
        disposable.addTo(disposables)
    }

    fun loadNext() {
        // Does nothing when the stored key says there is no next page or a load is already
        // running.
        if (pagingKey.existsNextPage && !loading) {
            loading = true
            val disposable = getPalettesService.next(pagingKey = pagingKey.keyAsString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (palettes, pagingKey, removeAds) ->
                    loading = false
                    // If items were null the page is dropped and pagingKey is not advanced, so the
                    // next call asks for the same page.
                    val currentItems = viewModel.items.value ?: return@subscribe
                    this.pagingKey = pagingKey
                    this.removeAds = removeAds
                    // length is read before addAll below, so it counts palettes from earlier
                    // pages; e.g. after one 20-palette first page it is 20 when page two is
                    // mapped.
                    viewModel.items.value = currentItems + viewModelMapper.transformNext(
                        length = this.palettes.size,
                        palettes = palettes,
                        removeAds = this.removeAds,
                        pagingKey = this.pagingKey,
                    )
                    this.palettes.addAll(palettes)
                }, { e ->
                    loading = false
                    // A failed next page is only logged; loading is reset and the key is
                    // unchanged, so a later call retries the same page.
                    logger.w(TAG, e)
                })
            disposable.addTo(disposables)
        }
    }

    fun postPaletteClicked() {
        viewInput?.showSelectPalette()
    }

    fun itemClicked(paletteId: Int) {
        // Takes the first palette with this id; an id not in the loaded list is ignored.
        val palette = palettes.firstOrNull { it.id == paletteId } ?: return
        val disposable = downloadPaletteService.execute(palette)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Tells EventBus subscribers that the set of downloaded palettes changed.
                EventBus.getDefault().post(DownloadedPaletteChangedEvent)
                viewInput?.showMessage(
                    message = androidResourceService.getString(
                        R.string.palette_finished_to_download,
                        palette.title,
                    ),
                )
            }, { e ->
                (e as? DomainException)?.message?.let {
                    viewInput?.showMessage(it)
                }
                logger.w(TAG, e)
            })
        disposable.addTo(disposables)
    }

    fun userClicked(paletteId: Int) {
        val palette = palettes.firstOrNull { it.id == paletteId } ?: return
        viewInput?.showUserDetail(palette.user, Source(screen.name))
    }

    fun reportMenuClicked(paletteId: Int) {
        val palette = palettes.firstOrNull { it.id == paletteId } ?: return
        viewInput?.showReportDialog(palette)
    }

    fun onSelectReportItem(
        palette: NorlaliaPalette,
        position: Int,
    ) {
        // Maps the dialog row position to a category; any other position returns without sending a
        // report.
        val reportCategory = when (position) {
            0 -> ReportCategory.OBSCENE
            1 -> ReportCategory.GROTESQUE
            2 -> ReportCategory.PLAGIARISM
            else -> return
        }
        val disposable = paletteService.report(
            id = palette.id,
            category = reportCategory.value,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewInput?.showMessage(androidResourceService.getString(R.string.report_sent))
            }, { e ->
                viewInput?.showMessage(androidResourceService.getString(R.string.unknown_error))
                logger.w(TAG, e)
            })
        disposable.addTo(disposables)
    }

    fun deleteMenuClicked(paletteId: Int) {
        val palette = palettes.firstOrNull { it.id == paletteId } ?: return
        viewInput?.showConfirmDeletionDialog(palette)
    }

    fun onPositiveButtonClickConfirmDeletionDialog(palette: NorlaliaPalette) {
        val disposable = paletteService.delete(id = palette.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Rebuilds the list without the deleted id, then remaps every remaining
                    // palette with transformFirst, keeping the current pagingKey and removeAds.
                    palettes = palettes.filter { it.id != palette.id }.toMutableList()
                    viewModel.items.value = viewModelMapper.transformFirst(
                        palettes,
                        removeAds = removeAds,
                        pagingKey = pagingKey,
                    )
                    viewInput?.showMessage(
                        message = androidResourceService.getString(R.string.palette_deleted),
                    )
                },
                { e ->
                    viewInput?.showMessage(
                        message = androidResourceService.getString(R.string.unknown_error),
                    )
                    logger.w(
                        TAG,
                        e,
                    )
                },
            )
        disposable.addTo(disposables)
    }
}
