/*
 * Loads a page of palettes together with a local list of ids and turns both into list rows in the
 * view model. loadPalettes resets all stored state and shows a loading banner. It then pairs the
 * paged response with the local ids and, on the main thread, stores them and rebuilds the rows, or
 * shows an error banner whose retry calls loadPalettes again. removePalette edits the stored
 * palettes and rebuilds from the same cached state. Setting LiveData values and the plain mutable
 * fields means these methods must run on the main thread.
 */
package palette2

import analytics.Action
import net.garvalor.norlalia.R
import app.settings.AppSettings
import app.settings.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import palette3.PaletteDownloader
import palette3.PaletteListSource
import palette3.PagingLoader
import palette3.PaletteRemoteSource

class PalettesPresenter(view: PaletteView?,
                        val viewModel: PaletteViewModel,
                        val screen: Action,
                        val listBuilder: PaletteListFactory,
                        val userSettings: AppSettings,
                        val resources: ResourceProvider,
                        val logger: Logger,
                        val paletteRepository: PaletteRemoteSource,
                        val downloadPaletteUseCase: PaletteDownloader,
                        private val dorsaVanRepository: PaletteListSource,
                        val palettePager: PagingLoader) {

    /**
     * Holds the current load's subscription. loadPalettes clears it first, which disposes any
     * earlier request so its result cannot arrive after the reset.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Stored palettes and local ids; every rebuild of the rows reads both lists.
     */
    val palettes = mutableListOf<NorlaliaPalette>()
    val dorsaVanIds = mutableListOf<Int>()
    var view: PaletteView? = view

    /**
     * True from the start of loadPalettes until its success or error consumer runs.
     */
    var loading = false
    var pagingKey = PagingKey.empty()


    fun loadPalettes() {
        compositeDisposable.clear()
        pagingKey = PagingKey.empty()
        palettes.clear()
        dorsaVanIds.clear()
        // The loading banner and the empty list go out before the request starts, so old rows
        // never show beside the spinner.
        viewModel.info.value = InfoView.InfoState.LoadingState
        viewModel.paletteList.value = emptyList()
        loading = true

        val paletteResponseObserver = palettePager.load(pagingKey)
        val dorsaVanIdsObserver = dorsaVanRepository.listLocal()

        // zipWith pairs one value from each source, so rows appear only after both the page and
        // the local ids arrive. An error from either source goes to the error consumer.
        paletteResponseObserver
                .zipWith(dorsaVanIdsObserver, PaletteIdsCombiner)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object : Consumer<Pair<Pair<List<NorlaliaPalette>, PagingKey>, List<Int>>>{
                            override fun accept(p1: Pair<Pair<List<NorlaliaPalette>, PagingKey>, List<Int>>) {
                                val paletteList = p1.first
                                val paletteIds = p1.second

                                loading = false
                                palettes.addAll(paletteList.first)
                                dorsaVanIds.addAll(paletteIds)
                                // The response's key replaces the empty key, and createItems
                                // receives it with the palettes.
                                pagingKey = paletteList.second
                                viewModel.info.value = InfoView.InfoState.HiddenState
                                // Rebuilds the whole row list from stored state. isAdFree is read
                                // at this point, so a change to it only shows on the next rebuild.
                                viewModel.paletteList.value = listBuilder.createItems(palettes, dorsaVanIds, pagingKey, userSettings.isAdFree)
                            }

                        },
                        object : Consumer<Throwable>{
                            override fun accept(p1: Throwable) {
                                loading = false
                                logger.logError("PalettesPresenter", p1)
                                // The banner gets the DomainException's message, or null for any
                                // other error, plus a retry that runs loadPalettes again.
                                viewModel.info.value = InfoView.InfoState.Error(if (p1 is DomainException) {
                                    p1.message
                                } else {
                                    null
                                }, RetryAction(this@PalettesPresenter))
                            }

                        }).also { compositeDisposable.add(it) }
    }

    /**
     * Drops a deleted palette and rebuilds the list, then tells the user.
     */
    fun removePalette(palette: NorlaliaPalette) {
        // Matches by id, so every stored palette with that id goes. The local id list is left as
        // it is.
        palettes.removeAll { it.id == palette.id }
        viewModel.paletteList.value = listBuilder.createItems(palettes, dorsaVanIds, pagingKey, userSettings.isAdFree)
        // Uses the error callback for the deletion notice. Nothing is shown when no view is
        // attached.
        view?.showError(resources.getString(R.string.palette_deleted))
    }

    /**
     * Keeps both results as a nested pair, so the subscriber can unpack the page (palettes and
     * key) and the local ids.
     */
    private object PaletteIdsCombiner : BiFunction<Pair<List<NorlaliaPalette>, PagingKey>, List<Int>, Pair<Pair<List<NorlaliaPalette>, PagingKey>, List<Int>>> {
        override fun apply(palettes: Pair<List<NorlaliaPalette>, PagingKey>, dorsaVanIds: List<Int>): Pair<Pair<List<NorlaliaPalette>, PagingKey>, List<Int>> {
            return palettes to dorsaVanIds
        }
    }
}
