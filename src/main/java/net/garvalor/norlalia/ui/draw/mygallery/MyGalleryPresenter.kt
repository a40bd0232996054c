/*
 * Drives a gallery screen that lists the user's saved canvas drawings and animations, together
 * with a featured banner and a prompt title taken from getNetaService. The view calls attach once
 * to fetch the featured data and preload an interstitial ad, then calls resume each time it
 * reappears so both lists are re-queried. Menu handlers call services whose Rx results are
 * observed on the main thread, then written into MyGalleryViewModel fields or passed to viewInput.
 * Subscriptions live in two CompositeDisposable containers that are both cleared in onCleared,
 * while interstitialAd and imageSavedForAd link saving a file with showing and dismissing an ad.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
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
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.model.api.Neta
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.ConvertAnimationService
import net.garvalor.norlalia.service.ConvertUriToFileService
import net.garvalor.norlalia.service.CopyAnimationService
import net.garvalor.norlalia.service.CopyCanvasService
import net.garvalor.norlalia.service.DeleteCanvasService
import net.garvalor.norlalia.service.ExportAnimationGifService
import net.garvalor.norlalia.service.ExportCanvasImageService
import net.garvalor.norlalia.service.GetMyDrawsService
import net.garvalor.norlalia.service.GetUploadWorkInfoService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.draw.GetNetaService
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.animation.DeleteAnimationService
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

/**
 * viewInput is a nullable var and every call on it goes through ?., so once it is set to null,
 * results that arrive later change only viewModel and are not shown.
 */
class MyGalleryPresenter(
    var viewInput: MyGalleryViewInput?,
    val viewModel: MyGalleryViewModel,
    private val updateCanvasDrawService: UpdateDrawService,
    private val getMyCanvasDrawsService: GetMyDrawsService,
    private val getMyAnimationDrawsService: GetMyDrawsService,
    private val updateAnimationDrawService: UpdateDrawService,
    private val canvasDao: CanvasDao,
    private val deleteAnimationService: DeleteAnimationService,
    private val copyAnimationService: CopyAnimationService,
    private val exportAnimationGifService: ExportAnimationGifService,
    private val animationDao: AnimationDao,
    private val androidResourceService: AndroidResourceService,
    private val analytics: NorlaliaAnalytics,
    private val getNetaService: GetNetaService,
    private val deleteCanvasService: DeleteCanvasService,
    private val copyCanvasService: CopyCanvasService,
    private val convertAnimationService: ConvertAnimationService,
    private val exportCanvasImageService: ExportCanvasImageService,
    private val resourceService: AndroidResourceService,
    private val logger: NorlaliaLogger,
    private val applicationContext: Context,
    private val settingService: SettingService,
    private val getUploadWorkInfoService: GetUploadWorkInfoService,
    private val convertUriToFileService: ConvertUriToFileService
) : ViewModel() {

    /**
     * Set to true when an export succeeds, and read and reset by onAdDismissedFullScreenContent,
     * so the success message is shown again after an ad closes.
     */
    private var imageSavedForAd = false
    /**
     * Kept apart from disposables so reloadNeta can cancel an earlier featured-data fetch without
     * cancelling list loads or exports.
     */
    private val netaDisposables = CompositeDisposable()
    private val disposables = CompositeDisposable()
    /**
     * Last featured data received; it stays null until the first fetch succeeds, and the click
     * handlers that need it do nothing until then.
     */
    private var neta: Neta? = null
    /**
     * Holds at most one loaded ad; it is cleared once shown, so each loaded ad is shown at most
     * once.
     */
    private var interstitialAd: InterstitialAd? = null

    companion object {
        private const val TAG = "MireViaPresenter"
    }

    /**
     * Clearing both containers disposes pending subscriptions, so no result callback touches the
     * view or viewModel after this presenter is destroyed.
     */
    override fun onCleared() {
        this.netaDisposables.clear()
        this.disposables.clear()
    }

    /**
     * Only the featured data and the ad are loaded here; the lists are loaded by resume, which the
     * view is expected to call as well.
     */
    fun attach() {
        reloadNeta()
        loadInterstitialAds()
    }

    fun resume() {
        reloadCanvas()
        reloadAnimation()
        // The setting is read again on every resume, so a change made on another screen shows up
        // when the user returns.
        viewModel.removeAds.value = settingService.removeAds
    }

    private fun reloadNeta() {
        // Clearing first means only the newest fetch can write neta and the banner fields.
        netaDisposables.clear()
        getNetaService.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ neta ->
                this.neta = neta
                viewModel.tortaNorBannerImageUrl.value = neta.tortaNor?.bannerImageUrl ?: ""
                // For example, a title of "Cats" becomes "# Cats", while a null or empty title
                // leaves an empty string rather than a lone "#".
                val odaiTitle = neta.odai?.title ?: ""
                viewModel.odaiTitle.value = odaiTitle
                    .takeIf { it.isNotEmpty() }
                    ?.let { "# $odaiTitle" } ?: ""
            }, { error ->
                logger.e(TAG, error)
            })
            .addTo(this.netaDisposables)
    }

    private fun reloadCanvas() {
        // Only the most recent canvas is checked; if its tags JSON contains "Helloween2019"
        // anywhere, that canvas is deleted by id before the list is queried, so it never appears
        // in the results.
        canvasDao.findAtLast()?.let {
            if (it.retrieveTagsJson().indexOf("Helloween2019") >= 0) {
                canvasDao.deleteById(it.canvas._id!!.toLong())
            }
        }
        // The page starts at the current time, and the second part of the destructured result is
        // ignored, so the screen shows this one page and replaces the whole list with it.
        getMyCanvasDrawsService.execute(PagingKey(Date()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (items, _) ->
                viewModel.myCanvasViewModels.value = items
            }, { error ->
                logger.e(TAG, error)
            })
            .addTo(this.disposables)
    }

    private fun reloadAnimation() {
        getMyAnimationDrawsService.execute(PagingKey(Date()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (items, _) -> viewModel.myAnimationViewModels.value = items }, { error ->
                logger.e(TAG, error)
            })
            .addTo(this.disposables)
    }

    /**
     * A load starts only when no ad is held and ads are not removed; loading is asynchronous, so a
     * save made before it finishes shows no ad.
     */
    private fun loadInterstitialAds() {
        if (this.interstitialAd == null) {
            if (!settingService.removeAds) {
                InterstitialAd.load(
                    applicationContext,
                    "ca-app-pub-0000000000000000/0000000000",
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            this@MyGalleryPresenter.interstitialAd = interstitialAd
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // Leaving the field null lets the next call to loadInterstitialAds try
                            // again.
                            this@MyGalleryPresenter.interstitialAd = null
                        }
                    }
                )
            }
        }
    }

    fun tortaNorClicked() {
        // The elvis return ends the call without doing anything when neta or its tortaNor is
        // missing.
        viewInput?.showTortaNorDetail(neta?.tortaNor ?: return)
    }

    fun odaiClicked() {
        viewInput?.showOdaiDetail(neta?.odai ?: return)
    }

    fun netaMoreItemsClickListener() {
        this.viewInput?.showPastTortaNor()
    }

    fun canvasMoreItemsClickListener() {
        viewInput?.showMireViaView()
    }

    fun animationMoreItemsClickListener() {
        viewInput?.showMyAnimationsView()
    }

    fun canvasItemClicked(myDrawViewModel: MyDrawViewModel) {
        viewInput?.showDraw(Draw.createDraw(myDrawViewModel.id))
    }

    fun canvasMenuItemPostWorkClicked(myDrawViewModel: MyDrawViewModel) {
        getUploadWorkInfoService
            .execute(Draw.createDraw(myDrawViewModel.id))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewInput?.showPostWork(it)
            }, {
                // A DomainException's own message is shown as it is; any other error falls back to
                // the generic unknown-error text.
                viewInput?.showMessage((it as? DomainException)?.message ?: this.resourceService.getString(R.string.unknown_error))
            })
            .addTo(this.disposables)
    }

    fun canvasMenuItemChangeTitleClicked(myDrawViewModel: MyDrawViewModel) {
        // indexOfFirst returns -1 when the id is absent, and getOrNull(-1) yields null, so the
        // dialog is skipped for an item no longer in the list.
        val index = viewModel.myCanvasViewModels.value.indexOfFirst { it.id == myDrawViewModel.id }
        val vm = viewModel.myCanvasViewModels.value.getOrNull(index) ?: return
        viewInput?.showChangeCanvasTitleDialog(myDrawViewModel.id, vm.title.value ?: "")
    }

    fun canvasMenuItemCopyWorkClicked(myDrawViewModel: MyDrawViewModel) {
        // Success reloads the whole list because the new copy is not in the current list; that
        // reload also reruns the tag check in reloadCanvas.
        copyCanvasService.execute(myDrawViewModel.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analytics.logEvent(LogEvent.CanvasCopied(myDrawViewModel.id))
                reloadCanvas()
            }, {
                logger.e(TAG, it)
                viewInput?.showMessage(resourceService.getString(R.string.unknown_error))
            })
            .addTo(this.disposables)
    }

    fun canvasMenuItemConvertAnimationClicked(myDrawViewModel: MyDrawViewModel) {
        // Converts the canvas into an animation and opens the draw returned by the service.
        convertAnimationService.execute(myDrawViewModel.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ draw ->
                viewInput?.showDraw(draw)
            }, {
                logger.e(TAG, it)
                viewInput?.showMessage(resourceService.getString(R.string.unknown_error))
            })
            .addTo(this.disposables)
    }

    fun canvasMenuItemDeleteWorkClicked(myDrawViewModel: MyDrawViewModel) {
        // This reads the canvas synchronously only to show its title; the actual delete waits for
        // the user to confirm, which leads to deleteCanvas.
        canvasDao.findById(myDrawViewModel.id).let {
            viewInput?.showDeleteCanvasConfirmation(it.canvas.title!!, myDrawViewModel.id)
        }
    }

    fun canvasMenuItemSaveAsImageClicked(myDrawViewModel: MyDrawViewModel) {
        showSelectCanvasScale(myDrawViewModel.id)
    }

    fun requiredStoragePermission() {
        viewInput?.showSaveRequestPermission()
    }

    fun deleteCanvas(canvasId: Int) {
        deleteCanvasService.execute(canvasId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analytics.logEvent(LogEvent.CanvasDeleted(canvasId))
                viewInput?.showMessage(androidResourceService.getString(R.string.canvas_deleted))
                // The list is filtered locally by id instead of re-queried, so the other items
                // keep their order and objects.
                viewModel.myCanvasViewModels.value = viewModel.myCanvasViewModels.value.filter { it.id != canvasId }
            }, {
                logger.e(TAG, it)
                viewInput?.showMessage(resourceService.getString(R.string.unknown_error))
            })
            .addTo(this.disposables)
    }

    fun saveCanvasAsImage(canvasId: Int, scale: Int) {
        // The ad is shown before the export starts, and the export runs whether or not an ad was
        // available.
        this.interstitialAd?.let {
            viewInput?.showInterstitialAds(it)
        }
        exportCanvasImageService.execute(canvasId, scale)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The flag lets onAdDismissedFullScreenContent repeat the success message if the
                // ad is closed after this point.
                imageSavedForAd = true
                analytics.logEvent(LogEvent.DrawSaved(DrawType.CANVAS, ScreenName.MY_CANVASES))
                viewInput?.showMessage(resourceService.getString(R.string.save_success))
            }, {
                viewInput?.showMessage(resourceService.getString(R.string.save_failure))
            })
            .addTo(disposables)
    }

    fun updateCanvasTitle(canvasId: Int, newTitle: String) {
        // If the item is not in the list, the method returns before any database write; otherwise
        // it saves the title and then updates the item's title field in place, so the row changes
        // without a reload.
        val index = viewModel.myCanvasViewModels.value.indexOfFirst { it.id == canvasId }
        val vm = viewModel.myCanvasViewModels.value.getOrNull(index) ?: return
        val draw = canvasDao.findById(canvasId)
        updateCanvasDrawService.update(draw.updateTitle(newTitle))
        analytics.logEvent(LogEvent.CanvasTitleChanged())
        vm.title.value = newTitle
    }

    private fun showSelectCanvasScale(canvasId: Int) {
        // Each scale multiplies the stored size; for example, a 320 x 240 canvas with scales 1 and
        // 2 gives the labels "320 x 240" and "640 x 480". The scales array is passed in the same
        // order, so the chosen index maps to the scale given to saveCanvasAsImage.
        val vm = viewModel.myCanvasViewModels.value.firstOrNull { it.id == canvasId } ?: return

        val size = vm.size
        val scales = resourceService.getIntArray(R.array.save_scales)
        val scaleStrings = scales.map { "${size.width * it} x ${size.height * it}" }.toTypedArray<CharSequence>()

        viewInput?.showSelectCanvasScaleDialog(canvasId, scaleStrings, scales)
    }

    fun newCanvasDrawClicked() {
        analytics.logEvent(LogEvent.CreateCanvasClicked(ScreenName.MY_CANVASES))
        viewInput?.showSelectCanvasSizeDialog()
    }

    fun newAnimationDrawClicked() {
        analytics.logEvent(LogEvent.CreateCanvasClicked(ScreenName.MY_ANIMATIONS))
        viewInput?.showSelectAnimationSizeDialog()
    }

    fun animationItemClicked(animationId: Int) {
        viewInput?.showDraw(Draw.createAnimation(animationId))
    }

    fun animationMenuItemPostClicked(animationId: Int) {
        getUploadWorkInfoService
            .execute(Draw.createAnimation(animationId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewInput?.showPostWork(it)
            }, {
                viewInput?.showMessage((it as? DomainException)?.message ?: this.resourceService.getString(R.string.unknown_error))
            })
            .addTo(this.disposables)
    }

    fun animationMenuItemChangeTitleClicked(animationId: Int) {
        val index = viewModel.myAnimationViewModels.value.indexOfFirst { it.id == animationId }
        val vm = viewModel.myAnimationViewModels.value.getOrNull(index) ?: return
        viewInput?.showChangeAnimationTitleDialog(animationId, vm.title.value ?: "")
    }

    fun animationMenuItemCopyClicked(animationId: Int) {
        copyAnimationService.execute(animationId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reloadAnimation() }, {
                logger.e(TAG, it)
                viewInput?.showMessage(resourceService.getString(R.string.unknown_error))
            })
            .addTo(this.disposables)
    }

    fun animationMenuItemDeleteClicked(animationId: Int) {
        val draw = animationDao.findById(animationId)
        viewInput?.showDeleteAnimationConfirmation(draw.animation.title, animationId)
    }

    fun animationMenuItemSaveAsImageClicked(canvasId: Int) {
        showSelectAnimationScale(canvasId)
    }

    fun animationMenuItemSaveAsImageClickedButHasNoPermission() {
        viewInput?.showSaveRequestPermission()
    }

    fun exportAnimationGif(animationId: Int, scale: Int) {
        this.interstitialAd?.let {
            viewInput?.showInterstitialAds(it)
        }
        val animation = animationDao.findById(animationId)
        // Frame delay in milliseconds: at 12 frames per second, 1000 / 12 = 83.33, which toInt
        // truncates to 83. At 0 the division gives infinity, and Kotlin turns that into
        // Int.MAX_VALUE.
        val delay = 1000.0f / animation.framesPerSeconds
        exportAnimationGifService.execute(animationId, delay.toInt(), scale)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                imageSavedForAd = true
                analytics.logEvent(LogEvent.DrawSaved(DrawType.ANIMATION, ScreenName.MY_ANIMATIONS))
                viewInput?.showMessage(resourceService.getString(R.string.save_success))
            }, {
                logger.e(TAG, it)
                viewInput?.showMessage(resourceService.getString(R.string.save_failure))
            })
            .addTo(disposables)
    }

    fun deleteAnimation(animationId: Int) {
        // This call is synchronous and has no error callback; the analytics, message and list
        // removal all run as soon as it returns.
        deleteAnimationService.execute(animationId)
        analytics.logEvent(LogEvent.CanvasDeleted(animationId))
        viewInput?.showMessage(resourceService.getString(R.string.animation_deleted))
        viewModel.myAnimationViewModels.value = viewModel.myAnimationViewModels.value.filter { it.id != animationId }
    }

    fun updateAnimationTitle(animationId: Int, newTitle: String) {
        val index = viewModel.myAnimationViewModels.value.indexOfFirst { it.id == animationId }
        val vm = viewModel.myAnimationViewModels.value.getOrNull(index) ?: return

        val draw = animationDao.findById(animationId)
        updateAnimationDrawService.update(draw.updateTitle(newTitle))
        analytics.logEvent(LogEvent.CanvasTitleChanged())
        vm.title.value = newTitle
    }

    private fun showSelectAnimationScale(animationId: Int) {
        // Same label building as showSelectCanvasScale, using the animation's size; the dialog's
        // choice leads to exportAnimationGif.
        val vm = viewModel.myAnimationViewModels.value.firstOrNull { it.id == animationId } ?: return

        val scales = resourceService.getIntArray(R.array.save_scales)
        val scaleStrings = scales.map { "${vm.size.width * it} x ${vm.size.height * it}" }.toTypedArray<CharSequence>()

        viewInput?.showSelectAnimationScaleDialog(animationId, scaleStrings, scales)
    }

    fun showDeviceLibrary() {
        viewInput?.showDeviceGallery()
    }

    fun onAdShowedFullScreenContent() {
        // Clearing the reference stops the same ad from being shown twice; a new ad is loaded only
        // when attach runs again.
        this.interstitialAd = null
    }

    fun onAdDismissedFullScreenContent() {
        // A message is shown only if a save finished before the ad closed, and the flag is reset
        // so each save produces at most one extra message.
        if (imageSavedForAd) {
            viewInput?.showMessage(applicationContext.getString(R.string.save_success))
            imageSavedForAd = false
        }
    }

    fun showUploadWork(uri: Uri, bitmap: Bitmap) {
        // Nothing is shown when the service returns null; otherwise the file and bitmap are
        // wrapped with empty, false and zero values for the remaining UploadWorkInfo fields.
        convertUriToFileService.execute(uri)?.let {
            viewInput?.showUploadWork(
                UploadWorkInfo(it, bitmap, "", listOf(), false, 0, 0, 0, "")
            )
        }
    }
}
