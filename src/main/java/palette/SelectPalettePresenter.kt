/*
 * Holds the state and logic behind the palette selection dialog. refresh loads the first page into
 * palettes and the view model, and the scroll listener appends later pages using the loading flag,
 * pagingKey and hasMore kept here. Renames go through the updater, and on success the in-memory
 * title changes, an analytics event is sent and a message is shown, while errors go to
 * ErrorConsumer. All subscriptions are observed on the main thread and collected in disposables,
 * which the fragment clears when its view is destroyed.
 */
package palette

import analytics.Action
import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import analytics.TrackingEvent
import app.palette.list.PaletteItemFactory
import app.settings.AppSettings
import app.settings.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import palette3.PaletteDeleter
import palette3.PaletteListSource
import palette3.PaletteUpdater
import palette3.PaletteUsage

class SelectPalettePresenter(
    val viewInput: SelectPaletteView,
    val viewModel: AdsViewModel,

    val source: NorlaliaSource,
    val tracker: AnalyticsTracker,
    val premiumStatus: AppSettings,
    val resources: ResourceProvider,
    val pageLoader: PaletteListSource,

    val paletteRepository: PaletteDeleter,
    val renamePalette: PaletteUpdater,
    val paletteMapper: PaletteItemFactory,
    val logger: Logger,
    val paletteCache: PaletteUsage,
) {
    /**
     * True while a first or next page is loading; the scroll listener will not start another load
     * while it is set.
     */
    var loading: Boolean = false
    /**
     * Holds the third value of the last page result and is passed to the item mapper as
     * hideSeparators; refresh seeds it from isAdFree.
     */
    var hasMore: Boolean = false

    val disposables = CompositeDisposable()
    /**
     * Every palette loaded so far, across pages; click handlers and rename look palettes up here
     * by id.
     */
    var palettes = ArrayList<Palette>()
    /**
     * Cursor for the next page; refresh resets it to empty before the first page arrives.
     */
    var pagingKey: PagingKey = PagingKey.empty()

    fun trackEvent(event: TrackingEvent) {
        tracker.trackEvent(event)
    }

    fun disconnectRx() {
        // clear rather than dispose, so the same container still accepts subscriptions when the
        // view is created again.
        disposables.clear()
    }

    fun trackScreen() {
        tracker.trackScreen(Action.SourceTagAction52(source))
    }

    fun updateViewAd() {
        // Ads are shown only when the user is not ad-free.
        viewModel.isAdsVisible.value = premiumStatus.isAdFree.not()
    }

    fun refresh() {
        loading = false
        pagingKey = PagingKey.empty()
        hasMore = premiumStatus.isAdFree
        palettes.clear()

        // Publishing an empty list clears the adapter while the first page loads.
        viewModel.items.value = emptyList()
        palettes.clear()
        loading = true

        pageLoader.first()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            { it: Triple<List<Palette>, PagingKey, Boolean> ->
                loading = false
                // The first page is mapped with createItems, and later pages use createItemsFrom
                // with a start index.
                palettes.addAll(it.first)
                pagingKey = it.second
                hasMore = it.third
                // hasMore is the ad-free flag, which hides the ad rows between palettes; the rows
                // of this dialog can be renamed and deleted.
                viewModel.items.value =
                    paletteMapper.createItems(
                        palettes = it.first,
                        pagingKey = pagingKey,
                        hideSeparators = hasMore,
                        isEditable = true
                    )
            },
            { loading = false },
        )
            .let { disposables.add(it) }
    }

    fun rename(id: Int, newTitle: String) {
        // An id that is not among the loaded palettes is ignored without any request.
        val item = palettes.find { it.id == id } ?: return

        renamePalette.update(id, newTitle)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            {
                // The old title is read inside the success callback, just before it is
                // overwritten, so the event records the pre-rename name.
                val oldTitle = item.title
                item.title = newTitle

                trackEvent(
                    PaletteRenamedEvent(
                        oldPaletteName = oldTitle,
                        newPaletteName = newTitle
                    )
                )
                viewInput.showMessage(
                    resources.getString(
                        R.string.dialog_rename_success
                    )
                )
            },
            ErrorConsumer(this)
        )
            .let { disposables.add(it) }
    }
}
