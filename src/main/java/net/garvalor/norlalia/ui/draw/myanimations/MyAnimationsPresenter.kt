/*
 * Drives the animations list screen. It loads pages from GetMyDrawsService into
 * animationViewModels and publishes mapped adapter items through MyAnimationsViewModel. It also
 * routes menu actions (post, rename, copy, delete, save as GIF) to services and reports back
 * through viewInput. reload, loadNext and copy share pagingKey and the loading flag. Page loads go
 * into loadDisposables so reload can cancel a pending page, while one-off actions go into
 * disposables, and onDetach clears both. An interstitial ad is loaded on resume, shown when a GIF
 * export starts, and followed by a repeat of the save message if the export succeeded.
 */
package net.garvalor.norlalia.ui.draw.myanimations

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
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.CopyAnimationService
import net.garvalor.norlalia.service.ExportAnimationGifService
import net.garvalor.norlalia.service.GetMyDrawsService
import net.garvalor.norlalia.service.GetUploadWorkInfoService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.animation.DeleteAnimationService
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

class MyAnimationsPresenter(
    private var viewInput: MyAnimationsViewInput?,
    private val viewModel: MyAnimationsViewModel,
    private val updateDrawService: UpdateDrawService,
    private val getMyDrawsService: GetMyDrawsService,
    private val myAnimationAdapterViewModelMapper: MyAnimationAdapterViewModelMapper,
    private val deleteAnimationService: DeleteAnimationService,
    private val copyAnimationService: CopyAnimationService,
    private val exportAnimationGifService: ExportAnimationGifService,
    private val animationDao: AnimationDao,
    private val resourceService: AndroidResourceService,
    private val analytics: NorlaliaAnalytics,
    private val logger: NorlaliaLogger,
    private val applicationContext: Context,
    private val settingService: SettingService,
    private val getUploadWorkInfoService: GetUploadWorkInfoService,
) {

    /**
     * Holds one-off action subscriptions (post, copy, export); these are disposed only in
     * onDetach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only page-load subscriptions, so reload can cancel a pending page without touching
     * running actions.
     */
    private val loadDisposables = CompositeDisposable()

    /**
     * Every item loaded so far, in load order; used for id lookups and to rebuild the list after a
     * delete.
     */
    private val animationViewModels = mutableListOf<MyDrawViewModel>()
    /**
     * Replaced by reload and by each page response; the key returned by a page decides whether
     * loadNext fetches more.
     */
    private var pagingKey = PagingKey(Date())
    /**
     * Blocks loadNext while a request is pending; both success and error branches reset it.
     */
    private var loading = false

    /**
     * Set when a GIF export succeeds and consumed once by onAdDismissedFullScreenContent.
     */
    private var imageSavedForAd = false
    /**
     * Null until a load succeeds and again after the ad is shown, so the next onResume requests a
     * new one.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Value from the last page response, reused when the list is rebuilt after a delete; ad
     * loading checks settingService instead.
     */
    private var removeAds = false

    fun onAttach() {}

    /**
     * After this, pending callbacks reach no view because every view call goes through viewInput?.
     */
    fun onDetach() {
        viewInput = null
        disposables.clear()
        loadDisposables.clear()
    }

    /**
     * Each resume both tries to fetch an ad and rebuilds the list from the first page.
     */
    fun onResume() {
        loadInterstitialAds()
        reload()
    }

    private fun loadInterstitialAds() {
        // No request is made while an ad is cached or when the setting turns ads off.
        if (interstitialAd == null && !settingService.removeAds) {
            InterstitialAd.load(
                applicationContext,
                "ca-app-pub-0000000000000000/0000000000",
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                    }
                }
            )
        }
    }

    fun reload() {
        loading = false

        pagingKey = PagingKey(Date())
        animationViewModels.clear()
        viewModel.items.value = emptyList()
        // Cancels any page still in flight so its result cannot be appended to the fresh list.
        loadDisposables.clear()

        loading = true
        getMyDrawsService
            .execute(pagingKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (newAnimations, newPagingKey, removeAds) ->
                    loading = false
                    animationViewModels.addAll(newAnimations)
                    pagingKey = newPagingKey
                    this.removeAds = removeAds
                    // The first page is mapped with an empty list as the previous items.
                    viewModel.items.value =
                        myAnimationAdapterViewModelMapper.transform(emptyList(), newAnimations, newPagingKey, removeAds)
                },
                {
                    loading = false
                    logger.e("MyAnimationsPresenter", it)
                }
            )
            .addTo(loadDisposables)
    }

    fun loadNext() {
        // Runs only when the key reports a next page and no request is pending, so repeated scroll
        // triggers start at most one load.
        if (pagingKey.existsNextPage && !loading) {
            loading = true
            getMyDrawsService.execute(pagingKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (newAnimations, newPagingKey, removeAds) ->
                        loading = false
                        // If there are no items yet, the page is dropped and pagingKey is left
                        // unchanged, so the same page can be requested again.
                        val stateValue = viewModel.items.value ?: return@subscribe
                        animationViewModels.addAll(newAnimations)
                        pagingKey = newPagingKey
                        this.removeAds = removeAds
                        // The mapper sees the current items, and its result is appended after them
                        // rather than replacing them.
                        viewModel.items.value = stateValue +
                            myAnimationAdapterViewModelMapper.transform(stateValue, newAnimations, newPagingKey, removeAds)
                    },
                    {
                        loading = false
                        logger.e("MyAnimationsPresenter", it)
                    }
                )
                .addTo(loadDisposables)
        }
    }

    fun drawItemClicked(animationId: Int) {
        viewInput?.showDraw(Draw.createAnimation(animationId))
    }

    fun menuItemPostClicked(animationId: Int) {
        // Errors are only logged; the user gets no message.
        getUploadWorkInfoService
            .execute(Draw.createAnimation(animationId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewInput?.showPostWork(it)
                },
                {
                    logger.e("MyAnimationsPresenter", it)
                }
            )
            .addTo(disposables)
    }

    fun menuItemChangeTitleClicked(animationId: Int) {
        // Unknown ids are ignored, and a null title is shown as an empty string.
        val animationViewModel = animationViewModels.firstOrNull { it.id == animationId } ?: return
        viewInput?.showChangeTitleDialog(animationId, animationViewModel.title.value ?: "")
    }

    fun menuItemCopyClicked(animationId: Int) {
        // Blocks loadNext while copying; on success reload refetches from the first page so the
        // copy appears.
        loading = true
        copyAnimationService
            .execute(animationId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loading = false
                    reload()
                },
                {
                    loading = false
                    logger.e("MyAnimationsPresenter", it)
                    viewInput?.showMessage(resourceService.getString(R.string.unknown_error))
                }
            )
            .addTo(disposables)
    }

    fun menuItemDeleteClicked(animationId: Int) {
        // Reads the stored record directly on the calling thread to get the title for the
        // confirmation.
        val animationBlob = animationDao.findById(animationId)
        viewInput?.showDeleteAnimationConfirmation(animationBlob.animation.title, animationId)
    }

    /**
     * Canvas id kept while the permission request is pending; reset to 0 once it has been used.
     */
    private var saveRequestCanvasId = 0

    fun menuItemSaveAsImageClicked(canvasId: Int) {
        showSelectScale(canvasId)
    }

    fun onSaveAsImageRequestPermissionsResult() {
        showSelectScale(saveRequestCanvasId)
        saveRequestCanvasId = 0
    }

    fun menuItemSaveAsImageClickedButHasNoPermission(canvasId: Int) {
        saveRequestCanvasId = canvasId

        viewInput?.showSaveRequestPermission()
    }

    fun exportAnimationGif(animationId: Int, scale: Int) {
        // The cached ad, if any, is shown before the export starts.
        interstitialAd?.let { viewInput?.showInterstitialAds(it) }

        val animationBlob = animationDao.findById(animationId)
        viewModel.isLoading.value = true

        // Delay per frame in milliseconds
        val frames = 1000F / animationBlob.framesPerSeconds

        // Example: 12 frames per second gives 1000 / 12 = 83.33, which is truncated to 83 ms.
        exportAnimationGifService.execute(animationId, frames.toInt(), scale)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Lets the ad-dismiss callback repeat the success message.
                    imageSavedForAd = true
                    viewModel.isLoading.value = false
                    analytics.logEvent(LogEvent.DrawSaved(DrawType.ANIMATION, ScreenName.MY_ANIMATIONS))
                    viewInput?.showMessage(resourceService.getString(R.string.save_success))
                },
                {
                    logger.e("MyAnimationsPresenter", it)
                    viewModel.isLoading.value = false
                    viewInput?.showMessage(resourceService.getString(R.string.save_failure))
                }
            )
            .addTo(disposables)
    }

    fun deleteCanvas(animationId: Int) {
        val animationViewModel =
            animationViewModels.firstOrNull { it.id == animationId } ?: return
        // The item is removed locally and the list is rebuilt from animationViewModels instead of
        // reloading. pagingKey is kept, so loadNext continues from the same position.
        deleteAnimationService.execute(animationId)

        analytics.logEvent(LogEvent.CanvasDeleted(animationId))
        viewInput?.showMessage(resourceService.getString(R.string.animation_deleted))
        animationViewModels.remove(animationViewModel)
        viewModel.items.value = myAnimationAdapterViewModelMapper.transform(
            emptyList(),
            animationViewModels,
            pagingKey,
            removeAds,
        )
    }

    fun updateTitle(animationId: Int, newTitle: String) {
        val animationViewModel =
            animationViewModels.firstOrNull { it.id == animationId } ?: return
        // Persists the title through the stored record, then sets the item's title value so its
        // row changes without rebuilding the list.
        val animationBlob = animationDao.findById(animationId)

        updateDrawService.update(animationBlob.updateTitle(newTitle))

        analytics.logEvent(LogEvent.CanvasTitleChanged())
        animationViewModel.title.value = newTitle
    }

    /**
     * The id must be present in animationViewModels, because first throws otherwise.
     */
    private fun showSelectScale(animationId: Int) {
        val animationViewModel =
            animationViewModels.first { it.id == animationId }
        val size = animationViewModel.size
        val scales = resourceService.getIntArray(R.array.save_scales)
        // One label per configured scale, in the same order as scales; for example, a 320 x 240
        // item at scale 2 gives "640 x 480".
        val scaleItems = Array<CharSequence>(scales.size) {
            "${size.width * scales[it]} x ${size.height * scales[it]}"
        }
        viewInput?.showSelectScaleDialog(animationId, scaleItems, scales)
    }

    fun onAdShowedFullScreenContent() {
        // A shown ad is never reused; clearing it lets the next onResume load another.
        interstitialAd = null
    }

    fun onAdDismissedFullScreenContent() {
        // The message is shown once and the flag is reset, so later dismissals stay silent.
        if (imageSavedForAd) {
            imageSavedForAd = false

            viewInput?.showMessage(applicationContext.getString(R.string.save_success))
        }
    }
}
