/*
 * Drives the canvas-size selection screen. It loads the user's saved custom sizes into the shared
 * view model, and adds or deletes a size through a service before fetching the list again. A
 * chosen size ends in one of four ways: it goes back for a resize, a drawing is created with
 * default colors or the passed palette, or palette selection opens. attach must run first, because
 * it sets the navigator and starts the first load. Every subscription lands in disposables, and
 * results are observed on the main thread. While infoViewType is Loading, the create, delete and
 * custom-open handlers do nothing.
 */
package net.garvalor.norlalia.ui.draw.create

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.service.CreateDrawService
import net.garvalor.norlalia.service.DeleteDrawSizeService
import net.garvalor.norlalia.service.GetMeDrawSizesService
import net.garvalor.norlalia.service.GetMyPalettesCountService
import net.garvalor.norlalia.service.PostDrawSizeService
import net.garvalor.norlalia.service.UpdatePaletteLastUsedAtToCurrentTimeService

class SelectCanvasSizePresenter(
    private var view: SelectCanvasSizeContract.View,
    val viewModel: SelectCanvasSizeViewModel,
    private val param: SelectDrawSizeParam,
    private val analytics: NorlaliaAnalytics,
    private val getMyPalettesCountService: GetMyPalettesCountService,
    private val updatePaletteLastUsedAtToCurrentTimeService: UpdatePaletteLastUsedAtToCurrentTimeService,
    private val getMeDrawSizesService: GetMeDrawSizesService,
    private val postDrawSizesService: PostDrawSizeService,
    private val deleteDrawSizesService: DeleteDrawSizeService,
    private val createDrawService: CreateDrawService
) : ViewModel() {

    /**
     * Null until attach and again after onCleared; all calls go through ?., so a navigation
     * attempted then is silently dropped.
     */
    private var navigator: SelectCanvasSizeContract.Navigator? = null

    /**
     * Holds every subscription, so onCleared can dispose them and late results stop reaching the
     * view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Replaces the view given at construction so a recreated screen can reattach; each call logs
     * the screen event again and restarts the custom-size load.
     */
    fun attach(view: SelectCanvasSizeContract.View, navigator: SelectCanvasSizeContract.Navigator?) {
        this.view = view
        this.navigator = navigator

        analytics.logScreenEvent(Screen.SelectCanvasSize(param.source))
        reloadCustomSizes()
    }

    override fun onCleared() {
        navigator = null
        disposables.clear()
    }

    // 描く サイズを選択 した後
    fun onItemSelected(rectangle: Rectangle, isResize: Boolean) {
        // A resize skips the palette lookup and drawing creation; the rectangle goes straight back
        // through the navigator.
        if (isResize) {
            navigator?.showResizedDraw(rectangle)
            view.close()
            return
        }

        // The palette count picks the outcome: zero creates with a fixed default color string, a
        // null param.palette opens palette selection, otherwise the passed palette's colors are
        // used. Non-DomainException errors show a null message.
        getMyPalettesCountService.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                if (count == 0) {
                    // パレットが無い場合は初期の色で作成
                    createDrawService.execute(
                        rectangle.width,
                        rectangle.height,
                        "-16777216,-8487298,-4144960,-9883850,-53707,-27873,-14960823,-3742177,-3584,-11972696,-16668417,-10755585,-5216112,-24408,-5928,-1",
                        param.userEventId,
                        param.tag,
                        param.tortaNorId,
                        param.odaiId
                    ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ draw ->
                            analytics.logEvent(LogEvent.CanvasCreated(draw.id))
                            navigator?.showDraw(draw)
                            view.close()
                        }, { e ->
                            view.showErrorMessage((e as? DomainException)?.message)
                        })
                        .addTo(disposables)
                    // Leaves only this lambda; the nested create subscription keeps running in
                    // disposables.
                    return@subscribe
                }

                if (param.palette == null) {
                    analytics.logEvent(LogEvent.CanvasSizeSelected(
                        rectangle.width,
                        rectangle.height,
                        param.source
                    ))

                    navigator?.showSelectPalette(
                        param.drawType,
                        param.source,
                        rectangle.width,
                        rectangle.height,
                        param.userEventId,
                        param.tag,
                        param.tortaNorId,
                        param.odaiId
                    )
                    view.close()
                    return@subscribe
                }

                // flatMap emits the draw only after the palette's last-used update completes, so a
                // failed update reaches the error callback instead of showDraw.
                createDrawService.execute(
                    rectangle.width,
                    rectangle.height,
                    param.palette!!.colors,
                    param.userEventId,
                    param.tag,
                    param.tortaNorId,
                    param.odaiId
                ).flatMap { draw ->
                    updatePaletteLastUsedAtToCurrentTimeService.execute(param.palette!!.id!!)
                        .andThen(Single.just(draw))
                }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ draw ->
                        analytics.logEvent(LogEvent.CanvasCreated(draw.id))
                        navigator?.showDraw(draw)
                        view.close()
                    }, { e ->
                        view.showErrorMessage((e as? DomainException)?.message)
                    })
                    .addTo(disposables)
            }, { e ->
                view.showErrorMessage((e as? DomainException)?.message)
            }).addTo(disposables)
    }

    // カスタムサイズの入力欄にて作成 を押された時
    fun onCreateClicked(width: Int, height: Int) {
        // Ignores taps while any list request has set Loading.
        if (viewModel.infoViewType.value === InfoView.Type.Loading) {
            return
        }

        // Setting Loading first also blocks repeat taps; the dialog closes right away, before the
        // request succeeds.
        viewModel.infoViewType.value = InfoView.Type.Loading
        viewModel.isOpenSelectDrawSizeDialog.value = false

        // Replaces customItems with a freshly fetched list rather than appending the new size
        // locally.
        postDrawSizesService.execute(width, height)
            .andThen(getMeDrawSizesService.execute())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sizes ->
                viewModel.customItems.value = sizes
                viewModel.infoViewType.value = InfoView.Type.None
            }, { e ->
                viewModel.infoViewType.value = InfoView.Type.None
                // Unlike delete and reload, a create failure goes back to None and reports through
                // the view, so the old list stays visible.
                view.showErrorMessage((e as? DomainException)?.message)
            })
            .addTo(disposables)
    }

    fun onDeleteClicked(id: Int) {
        if (viewModel.infoViewType.value === InfoView.Type.Loading) {
            return
        }

        viewModel.infoViewType.value = InfoView.Type.Loading

        // On failure this shows an Error state whose retry runs reloadCustomSizes, not the delete
        // again.
        deleteDrawSizesService.execute(id)
            .andThen(getMeDrawSizesService.execute())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sizes ->
                viewModel.customItems.value = sizes
                viewModel.infoViewType.value = InfoView.Type.None
            }, { e ->
                viewModel.infoViewType.value = InfoView.Type.Error(
                    (e as? DomainException)?.message,
                    { this@SelectCanvasSizePresenter.reloadCustomSizes() }
                )
            })
            .addTo(disposables)
    }

    // カスタムサイズの入力欄を開く時
    fun onCustomClicked() {
        if (viewModel.infoViewType.value === InfoView.Type.Loading) {
            return
        }

        // Opening is blocked during loading, but onCancelCustomClicked closes the dialog without
        // that check.
        viewModel.isOpenSelectDrawSizeDialog.value = true
    }

    fun onCancelCustomClicked() {
        viewModel.isOpenSelectDrawSizeDialog.value = false
    }

    /**
     * Sets Loading without the guard, so attach or a retry can start a fetch while another is
     * running; whichever finishes last writes customItems.
     */
    internal fun reloadCustomSizes() {
        viewModel.infoViewType.value = InfoView.Type.Loading

        getMeDrawSizesService.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sizes ->
                viewModel.customItems.value = sizes
                viewModel.infoViewType.value = InfoView.Type.None
            }, { e ->
                viewModel.infoViewType.value = InfoView.Type.Error(
                    (e as? DomainException)?.message,
                    { this@SelectCanvasSizePresenter.reloadCustomSizes() }
                )
            })
            .addTo(disposables)
    }
}
