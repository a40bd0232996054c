/*
 * Loads the canvas list into the view model and holds the state that this package's consumer
 * classes read and change through the presenter: loading, pagingKey, interstitialAd and saved.
 * refresh starts from a fresh paging key, empties the list and requests the first page; the result
 * replaces the list on the main thread. openItem looks up a draw's size in that list and asks the
 * view to navigate.
 */
package app.canvases

import android.content.Context
import app.data2.CanvasCopyFactory
import app.data2.CanvasDuplicateFactory
import app.data2.CanvasLoaderFactory
import app.data2.DrawSaveFactory
import app.data2.PaletteLoaderFactory
import app.data2.ThumbnailMaker
import app.draw.data.DrawPagerFactory
import app.drawing.DrawUpdateListener
import app.draw.data.GetMyDrawsResponse
import app.menu.DrawItem
import app.settings.AppSettings
import app.settings.ResourceProvider
import analytics.AnalyticsTracker
import com.google.android.gms.ads.interstitial.InterstitialAd
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.CanvasDao

internal const val TAG = "MireViaPresenter"

internal class CanvasesPresenter(
    var view: CanvasesView?,
    val viewModel: CanvasesViewModel,
    val drawUpdateListener: DrawUpdateListener,
    val drawPagerFactory: DrawPagerFactory,
    val canvasDao: CanvasDao,

    private val resourceProvider: ResourceProvider,
    val eventTracker: AnalyticsTracker,
    val listBuilder: CanvasListBuilder,
    private val paletteLoaderFactory: PaletteLoaderFactory,
    val canvasDuplicateFactory: CanvasDuplicateFactory,
    val canvasCopyFactory: CanvasCopyFactory,
    val canvasLoaderFactory: CanvasLoaderFactory,
    val thumbnailCreator: ThumbnailMaker,
    val resources: ResourceProvider,
    val logger: Logger,
    val context: Context,
    val userSettings: AppSettings,
    val drawSaveFactory: DrawSaveFactory
) {
    val disposables = CompositeDisposable()
    /**
     * Cleared on refresh, which cancels any page load still in flight.
     */
    val pageDisposables = CompositeDisposable()
    /**
     * True while a page request runs; success and error paths, both here and in the consumers, set
     * it back to false.
     */
    var loading = false
    var scrollPosition: Int = 0
    var interstitialAd: InterstitialAd? = null
    var saved = false
    /**
     * Starts at the current time and is replaced by the key that each page response carries.
     */
    var pagingKey = PagingKey(Date())

    fun refresh() {
        // 最後のキャンバスが"Helloween2019"タグ付きなら削除する
        with(canvasDao) {
            // Runs directly, before the page request starts. The tag may sit anywhere in the tags
            // list, and a null canvas id throws.
            findAtLast()?.let { draw ->
                if (draw.tags.indexOf("Helloween2019") >= 0) {
                    deleteById(draw.canvas._id!!)
                }
            }
        }
        loading = false
        pagingKey = PagingKey(Date())
        viewModel.canvases.value = emptyList()
        // Disposing older page loads first keeps a late result from an earlier request out of the
        // new list.
        pageDisposables.clear()
        loading = true
        // A response that is not a GetMyDrawsResponse throws in map and goes to the error handler.
        // observeOn brings results to the main thread, where LiveData values are set.
        drawPagerFactory.createPager(DrawType.CANVAS, pagingKey, serverDraw = true)
            .map { it as GetMyDrawsResponse }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: GetMyDrawsResponse ->
                this.loading = false
                pagingKey = result.pagingKey
                // An empty existing list makes the builder treat this as a first page.
                viewModel.canvases.value = listBuilder.buildItems(
                    emptyList(),
                    result.drawCompatibles,
                    pagingKey,
                    userSettings.isAdFree
                )
            }, { error ->
                loading = false
                logger.logWarning(TAG, error)
            })
            .let { pageDisposables.add(it) }
    }
    fun openItem(id: Int) {
        // Returns silently when the list is null or holds no DrawItem with this id.
        val drawSize = viewModel.canvases.value
            ?.firstOrNull { it is DrawItem && it.id == id }
            ?.let { it as DrawItem }
            ?.drawSize ?: return
        view?.navigateToDraw(id, drawSize)
    }
}
