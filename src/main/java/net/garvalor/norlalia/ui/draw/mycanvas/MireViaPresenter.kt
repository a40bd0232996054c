/*
 * Shows the user's saved canvases as a paged list in the view model and sends each per-canvas menu
 * action to its service, reporting results back through the view. reloadCanvas resets the paging
 * key and list and fetches the first page, and loadNext appends later pages using the key each
 * page returns. A shared loading flag blocks loadNext while a page load or a copy, convert or
 * delete call is running. Results are observed on the main thread and kept in two composites that
 * onDetach clears. An interstitial ad is loaded on resume, shown before an image export, and
 * cleared once displayed.
 */
package net.garvalor.norlalia.ui.draw.mycanvas

import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.Date

import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.ConvertAnimationService
import net.garvalor.norlalia.service.CopyCanvasService
import net.garvalor.norlalia.service.DeleteCanvasService
import net.garvalor.norlalia.service.ExportCanvasImageService
import net.garvalor.norlalia.service.GetMyDrawsService
import net.garvalor.norlalia.service.GetUploadWorkInfoService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

/**
 * viewInput is a nullable var so onDetach can drop it. Every view call uses a safe call, so
 * results arriving after detach update only the view model and do not reach the view.
 */
class MireViaPresenter(
    private var viewInput: MireViaViewInput?,
    private val viewModel: MireViaViewModel,
    private val updateDrawService: UpdateDrawService,
    private val getMyDrawsService: GetMyDrawsService,
    private val canvasDao: CanvasDao,
    private val androidResourceService: AndroidResourceService,
    private val analytics: NorlaliaAnalytics,
    private val myCanvasAdapterViewModelMapper: MyCanvasAdapterViewModelMapper,
    private val deleteCanvasService: DeleteCanvasService,
    private val copyCanvasService: CopyCanvasService,
    private val convertAnimationService: ConvertAnimationService,
    private val exportCanvasImageService: ExportCanvasImageService,
    private val resourceService: AndroidResourceService,
    private val logger: NorlaliaLogger,
    private val applicationContext: Context,
    private val settingService: SettingService,
    private val getUploadWorkInfoService: GetUploadWorkInfoService,
) {

    companion object {
        private const val TAG = "MireViaPresenter"
    }

    /**
     * Holds a loaded ad until it is displayed. Null means none is ready, which lets
     * loadInterstitialAds request another.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set when an export succeeds and reset by onAdDismissedFullScreenContent, so the success
     * message is shown again after the ad closes.
     */
    private var imageSavedForAd = false

    /**
     * Holds one-shot menu actions such as copy, convert, delete, export and upload info.
     */
    private val canvasDisposables = CompositeDisposable()
    /**
     * Kept apart from the menu actions so reloadCanvas can cancel list loads without touching
     * them.
     */
    private val pageDisposables = CompositeDisposable()
    /**
     * Id of the canvas waiting for the storage permission result. Zero means none is pending.
     */
    private var saveRequestCanvasId: Int = 0
    /**
     * Starts from the current time and is replaced by the key returned with each page.
     */
    private var pagingKey = PagingKey(Date())
    private var loading = false
    private var removeAds = false

    /**
     * clear disposes the contained subscriptions but leaves both composites usable, so later calls
     * can still add to them.
     */
    fun onDetach() {
        viewInput = null
        canvasDisposables.clear()
        pageDisposables.clear()
    }

    /**
     * Every resume rebuilds the list from the first page, so changes made on other screens show
     * up.
     */
    fun onResume() {
        loadInterstitialAds()
        reloadCanvas()
    }

    private fun reloadCanvas() {
        // Delete the latest canvas if it carries the "Helloween2019" tag
        val canvas = canvasDao.findAtLast()
        if (canvas != null && canvas.retrieveTagsJson().indexOf("Helloween2019") >= 0) {
            // The !! assumes the stored canvas has an id.
            canvasDao.deleteById(canvas.canvas._id!!.toLong())
        }

        loading = false
        // The view shows an empty list until the first page arrives.
        pagingKey = PagingKey(Date())
        viewModel.items.value = emptyList()
        // This also disposes any pending page load, so an older response cannot overwrite the
        // fresh list. Pending copy, delete and export subscriptions keep running.
        pageDisposables.clear()
        // Set after the clear, so a loadNext call made while the first page is loading is skipped.
        loading = true
        getMyDrawsService
            .execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (draws, key, removeAdsFlag) ->
                loading = false
                // This key is the cursor for the next loadNext call, and its existsNextPage
                // decides whether more pages are fetched.
                pagingKey = key
                removeAds = removeAdsFlag
                // The mapper gets an empty previous list because this is the first page.
                viewModel.items.value = myCanvasAdapterViewModelMapper.transform(emptyList(), draws, key, removeAdsFlag)
            }, {
                loading = false
                logger.e(TAG, it)
            }).addTo(pageDisposables)
    }

    private fun loadInterstitialAds() {
        // At most one ad is kept at a time, and none is requested when the setting removes ads.
        if (interstitialAd == null && !settingService.removeAds) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(applicationContext, "ca-app-pub-0000000000000000/0000000000", adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        // Loading is asynchronous. The ad becomes available only when this
                        // callback runs.
                        interstitialAd = ad
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                    }
                })
        }
    }

    fun loadNext() {
        // This guard prevents overlapping page requests and stops after the last page.
        if (pagingKey.existsNextPage && !loading) {
            loading = true
            getMyDrawsService
                .execute(pagingKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (draws, key, removeAdsFlag) ->
                    loading = false
                    // If the list is null, the page is dropped and the paging key is left
                    // unchanged.
                    val append = viewModel.items.value ?: return@subscribe
                    pagingKey = key
                    removeAds = removeAdsFlag
                    // The mapper receives the current list as context, and its output is appended.
                    // For example, 20 existing rows plus 20 mapped rows gives 40.
                    viewModel.items.value = append + myCanvasAdapterViewModelMapper.transform(append, draws, key, removeAdsFlag)
                }, {
                    loading = false
                    logger.e(TAG, it)
                }).addTo(pageDisposables)
        }
    }

    fun itemClicked(canvasId: Int) {
        viewInput?.showDraw(Draw.createDraw(canvasId))
    }

    fun menuItemPostWorkClicked(canvasId: Int) {
        getUploadWorkInfoService
            .execute(Draw.createDraw(canvasId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewInput?.showPostWork(it)
            }, {
                logger.e(TAG, it)
            })
            .addTo(canvasDisposables)
    }

    fun menuItemChangeTitleClicked(canvasId: Int) {
        // Looks the row up in the current list. The safe call plus return leaves the method when
        // the list is null or the match is not a MyDrawViewModel.
        val viewModel = viewModel.items.value?.first {
            it is MyDrawViewModel && it.id == canvasId
        } as? MyDrawViewModel ?: return

        // Passes an empty string when the row's title has no value.
        viewInput?.showChangeTitleDialog(canvasId, viewModel.title.value ?: "")
    }

    fun menuItemCopyWorkClicked(canvasId: Int) {
        loading = true
        copyCanvasService
            .execute(canvasId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading = false
                analytics.logEvent(LogEvent.CanvasCopied(canvasId))
                // Reloads from the first page so the new copy is fetched into the list.
                reloadCanvas()
            }, {
                loading = false
                logger.e(TAG, it)
                viewInput?.showMessage(resourceService.getString(R.string.unknown_error))
            })
            .addTo(canvasDisposables)
    }

    fun menuItemConvertAnimationClicked(canvasId: Int) {
        loading = true
        convertAnimationService
            .execute(canvasId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading = false
                // The converted draw returned by the service is opened directly.
                viewInput?.showDraw(it)
            }, {
                loading = false
                logger.e(TAG, it)
                viewInput?.showMessage(resourceService.getString(R.string.unknown_error))
            })
            .addTo(canvasDisposables)
    }

    fun menuItemDeleteWorkClicked(canvasId: Int) {
        val canvasAndLayers = canvasDao.findById(canvasId)
        // The DAO is read on the calling thread, and the !! assumes the canvas has a title.
        viewInput?.showDeleteCanvasConfirmation(canvasAndLayers.canvas.title!!, canvasId)
    }

    fun menuItemSaveAsImageClicked(canvasId: Int) {
        showSelectScale(canvasId)
    }

    fun onSaveAsImageRequestPermissionsResult() {
        // Reuses the id stored by menuItemSaveAsImageClickedButHasNoPermission, then resets it to
        // zero.
        showSelectScale(saveRequestCanvasId)
        saveRequestCanvasId = 0
    }

    fun menuItemSaveAsImageClickedButHasNoPermission(canvasId: Int) {
        saveRequestCanvasId = canvasId
        viewInput?.showSaveRequestPermission()
    }

    fun saveCanvasAsImage(canvasId: Int, scale: Int) {
        // The ad is shown first if one is ready, and the export starts either way.
        interstitialAd?.let { ad ->
            viewInput?.showInterstitialAds(ad)
        }
        exportCanvasImageService.execute(canvasId, scale).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This flag repeats the success message once the ad is dismissed, since the ad may
                // cover the first message.
                imageSavedForAd = true
                analytics.logEvent(LogEvent.DrawSaved(DrawType.CANVAS, ScreenName.MY_CANVASES))
                viewInput?.showMessage(resourceService.getString(R.string.save_success))
            }, {
                viewInput?.showMessage(resourceService.getString(R.string.save_failure))
            })
            .addTo(canvasDisposables)
    }

    fun deleteCanvas(canvasId: Int) {
        loading = true
        deleteCanvasService
            .execute(canvasId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading = false
                analytics.logEvent(LogEvent.CanvasDeleted(canvasId))
                viewInput?.showMessage(androidResourceService.getString(R.string.canvas_deleted))
                // Removes only the deleted row locally instead of reloading. Other rows and
                // pagingKey stay as they are.
                viewModel.items.value = viewModel.items.value?.filter {
                    !(it is MyDrawViewModel && it.id == canvasId)
                }
            }, {
                loading = false
                logger.e(TAG, it)
                viewInput?.showMessage(resourceService.getString(R.string.unknown_error))
            })
            .addTo(canvasDisposables)
    }

    /**
     * Writes the title through the DAO and update service on the calling thread, then sets the
     * row's title value so the list refreshes without a reload.
     */
    fun updateTitle(canvasId: Int, newTitle: String) {
        val viewModel = viewModel.items.value?.first {
            it is MyDrawViewModel && it.id == canvasId
        } as? MyDrawViewModel ?: return
        val canvas = canvasDao.findById(canvasId)
        val newDraw = canvas.updateTitle(newTitle)
        updateDrawService.update(newDraw)
        analytics.logEvent(LogEvent.CanvasTitleChanged())
        viewModel.title.value = newTitle
    }

    private fun showSelectScale(canvasId: Int) {
        val myDraw = viewModel.items.value?.first {
            it is MyDrawViewModel && it.id == canvasId
        } as? MyDrawViewModel ?: return
        val canvasSize = myDraw.size
        val scale = resourceService.getIntArray(R.array.save_scales)
        // One label per scale, built from the canvas size. With a 32 x 32 canvas and scales 1 and
        // 4, the labels are "32 x 32" and "128 x 128".
        val labels = Array<CharSequence>(scale.size) {
            "${canvasSize.width * scale[it]} x ${canvasSize.height * scale[it]}"
        }
        viewInput?.showSelectScaleDialog(canvasId, labels, scale)
    }

    fun newDrawClicked() {
        analytics.logEvent(LogEvent.CreateCanvasClicked(ScreenName.MY_CANVASES))
        viewInput?.showSelectCanvasSizeDialog()
    }

    fun onAdShowedFullScreenContent() {
        // A displayed ad is not reused. Clearing it lets the next onResume load a fresh one.
        interstitialAd = null
    }

    fun onAdDismissedFullScreenContent() {
        // Shows the message only when an export succeeded before the ad closed, and resets the
        // flag so later dismissals stay silent.
        if (imageSavedForAd) {
            viewInput?.showMessage(applicationContext.getString(R.string.save_success))
            imageSavedForAd = false
        }
    }

}
