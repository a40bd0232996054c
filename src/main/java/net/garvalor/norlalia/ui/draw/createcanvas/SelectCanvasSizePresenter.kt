/*
 * Drives the canvas-size picker. reload fills the view model's item list from the configured
 * sizes, and itemClicked counts the user's palettes before taking one of three paths: create a
 * canvas with the built-in colours, hand the size on to palette selection, or create a canvas from
 * the given palette and record that the palette was used. attach must run before clicks so the
 * navigator is set, and detach drops the navigator and disposes any request still running. Every
 * result is observed on the Android main thread before it touches the navigator or the view.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.service.CreateCanvasService
import net.garvalor.norlalia.service.GetMyPalettesCountService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.UpdatePaletteLastUsedAtToCurrentTimeService

/**
 * source goes into both analytics events and into palette selection, while palette decides the
 * branch taken when the user already has palettes.
 */
class SelectCanvasSizePresenter(private val view: SelectCanvasSizeContract.View,
                                private val viewModel: SelectCanvasSizeViewModel,
                                private val source: Source,
                                private val palette: Palette?,
                                private val analytics: NorlaliaAnalytics,
                                private val getMyPalettesCountService: GetMyPalettesCountService,
                                private val createCanvasService: CreateCanvasService,
                                private val updatePaletteLastUsedAtToCurrentTimeService: UpdatePaletteLastUsedAtToCurrentTimeService,
                                private val settingService: SettingService) {

    /**
     * All navigation calls go through ?., so a result that arrives while detached closes the view
     * without navigating.
     */
    private var navigator: SelectCanvasSizeContract.Navigator? = null

    /**
     * clear() disposes the subscriptions held here but keeps the container usable, so a later
     * attach and click can add new ones.
     */
    private val disposables = CompositeDisposable()

    fun attach(navigator: SelectCanvasSizeContract.Navigator?) {
        this.navigator = navigator
        // The screen event is logged on every attach, so attaching again logs it again.
        analytics.logScreenEvent(Screen.SelectCanvasSize(source))
    }

    fun detach() {
        navigator = null
        disposables.clear()
    }

    fun reload() {
        // The whole list is replaced on each call, in config order; for example, sizes [16, 32]
        // give two items in that order. Assigning value requires the main thread.
        viewModel.items.value = settingService.applicationConfig.canvasSizes.map { CanvasSizeViewModel(it) }
    }

    fun itemClicked(size: Int) {
        getMyPalettesCountService.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    if (count == 0) { // パレット数が０の場合は既定のcolorsで登録する
                        // If creation fails, the empty error handler leaves the view open with
                        // nothing shown.
                        createCanvasService.execute(size, "-16777216,-8487298,-4144960,-9883850,-53707,-27873,-14960823,-3742177,-3584,-11972696,-16668417,-10755585,-5216112,-24408,-5928,-1")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ canvas ->
                                    if (settingService.drawModeV2Enabled) {
                                        // The draw mode is read when the canvas arrives, not at
                                        // click time. The !! throws if the created canvas has no
                                        // id.
                                        navigator?.showDrawV2(canvas._id!!)
                                    } else {
                                        navigator?.showDraw(canvas._id!!)
                                    }
                                    // The view closes only after a successful creation.
                                    view.close()
                                }, {
                                })
                                .addTo(disposables)
                    } else {
                        // No canvas is created on this path. Only the size and source are passed
                        // on, and only this path logs the selection event.
                        if (palette == null) {
                            analytics.logEvent(LogEvent.CanvasSizeSelected(size, source))
                            navigator?.showSelectPalette(source, size)
                            view.close()
                        } else {
                            // The last-used time is updated only after the canvas exists. If that
                            // update fails, the canvas is still opened.
                            createCanvasService.execute(size, palette.colors)
                                    .flatMap { canvas ->
                                        updatePaletteLastUsedAtToCurrentTimeService
                                                .execute(palette.id!!)
                                                .onErrorComplete()
                                                .andThen(Single.just(canvas))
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
                                    })
                                    .addTo(disposables)
                        }
                    }
                }, {
                    // エラーは無視する
                })
                .addTo(disposables)
    }

}
