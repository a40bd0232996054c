/*
 * Drives the edit screen for one existing work. onCreate copies the work's fields into two
 * LiveData view models and looks up the title of a joined event. onClickUpdate sends the edited
 * text fields back, and image replacement runs in order through onClickImage, onSelectCanvasImage
 * and updateImage. Every Rx result is observed on the main thread and added to one
 * CompositeDisposable, which onDestroy clears after nulling the view. Successful updates are
 * posted on the default EventBus for subscribers elsewhere, and an interstitial ad loaded on
 * resume is shown when an image update starts.
 */
package net.garvalor.norlalia.ui.work.edit

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.UpdateWorkImageEvent
import net.garvalor.norlalia.event.UpdateWorkInfoEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.CombineCacheDrawService
import net.garvalor.norlalia.service.GetDrawCompatibleService
import net.garvalor.norlalia.service.GetRemainingWorkUploadCount
import net.garvalor.norlalia.service.GetUserEventService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.UpdateWorkImageService
import net.garvalor.norlalia.service.UpdateWorkService
import net.garvalor.norlalia.service.draw.GetTortaNorService
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel
import org.greenrobot.eventbus.EventBus

/**
 * viewInput is a nullable var so onDestroy can detach the view; every callback reaches it through
 * a safe call and does nothing once it is null.
 */
class EditWorkPresenter(
    private val work: NorlaliaWork,
    private var viewInput: EditWorkViewInput?,
    private val editWorkViewModel: EditWorkViewModel,
    private val editWorkInfoViewModel: EditWorkInfoViewModel,
    private val combineCacheDrawService: CombineCacheDrawService,
    private val getDrawCompatibleService: GetDrawCompatibleService,
    private val updateWorkService: UpdateWorkService,
    private val getRemainingWorkUploadCount: GetRemainingWorkUploadCount,
    private val updateWorkImageService: UpdateWorkImageService,
    private val settingService: SettingService,
    private val androidResourceService: AndroidResourceService,
    private val getUserEventService: GetUserEventService,
    private val getTortaNorService: GetTortaNorService,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics,
    private val applicationContext: Context,
) {

    /**
     * Collects every subscription started here; clear() disposes them but keeps the container
     * usable.
     */
    private val disposables = CompositeDisposable()

    /**
     * Null until a load succeeds and again once the ad has been shown; loadInterstitialAds treats
     * null as the cue to request another.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Last value from getRemainingWorkUploadCount, read later by onSelectCanvasImage; it stays 0
     * until onClickImage has succeeded once.
     */
    private var remainingWorkUploadCount: Int = 0

    /**
     * Set after a successful image upload and consumed by onAdDismissedFullScreenContent, so the
     * success message is repeated once after the ad closes.
     */
    private var imageSavedForAd = false

    companion object {
        const val TAG = "EditWorkPresenter"
    }

    fun onCreate() {
        analytics.logScreenEvent(Screen.EditWork(work.id))

        editWorkViewModel.imageUrl.value = work.imageUrl
        // For example, removeAds = true gives adsVisibility false.
        editWorkViewModel.adsVisibility.value = !settingService.removeAds

        editWorkInfoViewModel.title.value = work.title
        editWorkInfoViewModel.caption.value = work.caption
        editWorkInfoViewModel.tags.value = work.tags
        editWorkInfoViewModel.allowThreads.value = work.allowThread
        // The event row shows if either flag is set; when both are set, only the TortaNor branch
        // below runs because of the else-if.
        editWorkInfoViewModel.isVisibleEvent().value =
            work.joinedTortaNor || work.joinedUserEvent
        if (work.joinedTortaNor) {
            // A loading placeholder is set first, then replaced on the main thread by the joined
            // event's title or by a failure text.
            editWorkInfoViewModel.eventTitleText.value =
                androidResourceService.getString(R.string.loading_event)
            getTortaNorService.execute(work.tortaNorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        editWorkInfoViewModel.eventTitleText.value =
                            androidResourceService.getString(R.string.joining_event, it.title)
                    },
                    {
                        editWorkInfoViewModel.eventTitleText.value =
                            androidResourceService.getString(R.string.failed_to_load_event)
                    },
                )
                .addTo(disposables)
        } else if (work.joinedUserEvent) {
            editWorkInfoViewModel.eventTitleText.value =
                androidResourceService.getString(R.string.loading_event)
            // Same flow as the TortaNor branch, but the title comes from the user event.
            getUserEventService.execute(work.userEventId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        editWorkInfoViewModel.eventTitleText.value =
                            androidResourceService.getString(R.string.joining_event, it.title)
                    },
                    {
                        editWorkInfoViewModel.eventTitleText.value =
                            androidResourceService.getString(R.string.failed_to_load_event)
                    },
                )
                .addTo(disposables)
        }
    }

    fun onResume() {
        // Runs on every resume, so a new ad is requested after the previous one was shown or
        // failed to load.
        loadInterstitialAds()
    }

    fun onDestroy() {
        // Detaching the view and disposing pending requests keeps late results from reaching a
        // destroyed screen.
        viewInput = null
        disposables.clear()
    }

    fun onClickUpdate() {
        editWorkViewModel.infoType.value = InfoView.Type.Loading
        val title = editWorkInfoViewModel.title.value ?: return
        val caption = editWorkInfoViewModel.caption.value ?: return
        val tags = editWorkInfoViewModel.tags.value ?: return
        val allowThreads = editWorkInfoViewModel.allowThreads.value ?: return
        // The event id comes from the unchanged work, not from the form, so event membership is
        // sent back as it was.
        val userEventId = work.userEventId

        updateWorkService.execute(work.id, title, caption, tags, allowThreads, userEventId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    editWorkViewModel.infoType.value = InfoView.Type.None

                    // The event carries the values that were just sent, not a server response, so
                    // listeners get exactly what the user entered.
                    EventBus.getDefault().post(
                        UpdateWorkInfoEvent(
                            work.id,
                            title,
                            caption,
                            tags,
                            allowThreads,
                            userEventId,
                        ),
                    )
                    viewInput?.finish()
                    viewInput?.showMessage(androidResourceService.getString(R.string.updated))
                },
                {
                    editWorkViewModel.infoType.value = InfoView.Type.None
                    logger.w("WorkDetailPresenter", it)
                    // Only DomainException messages are shown as they are; any other error becomes
                    // the generic unknown-error text.
                    viewInput?.showMessage(
                        (it as? DomainException)?.message
                            ?: androidResourceService.getString(R.string.unknown_error),
                    )
                },
            )
            .addTo(disposables)
    }

    fun onClickImage() {
        editWorkViewModel.infoType.value = InfoView.Type.Loading

        getRemainingWorkUploadCount.execute(work.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    editWorkViewModel.infoType.value = InfoView.Type.None

                    remainingWorkUploadCount = it
                    // A count of 0 or less shows the limit message instead of the picker; for
                    // example, 2 remaining opens the picker with 2 passed along for display.
                    if (remainingWorkUploadCount > 0) {
                        // Animated works open the picker in ANIMATION mode and all others in
                        // CANVAS mode.
                        viewInput?.showCanvasImageSelect(
                            if (work.isAnimation) DrawType.ANIMATION else DrawType.CANVAS,
                            remainingWorkUploadCount,
                        )
                    } else {
                        viewInput?.showMessage(
                            androidResourceService.getString(R.string.image_update_limit_reached),
                        )
                    }
                },
                {
                    editWorkViewModel.infoType.value = InfoView.Type.None
                    logger.w(TAG, it)
                    viewInput?.showMessage(
                        (it as? DomainException)?.message
                            ?: androidResourceService.getString(R.string.unknown_error),
                    )
                },
            )
            .addTo(disposables)
    }

    fun onSelectCanvasImage(draw: Draw) {
        // Only asks for confirmation; the upload starts when the view calls updateImage with the
        // same draw.
        viewInput?.showUpdateImageConfirmation(remainingWorkUploadCount, draw)
    }

    fun updateImage(draw: Draw) {
        // 広告
        interstitialAd?.let { viewInput?.showInterstitialAds(it) }

        // Colors are computed synchronously before the chain starts and captured by the flatMap
        // lambda below.
        val drawCompatible = getDrawCompatibleService.execute(draw)
        editWorkViewModel.infoType.value = InfoView.Type.Loading

        // The cached draw is combined first and its result feeds the upload, so a failure in
        // either step reaches the single error handler.
        combineCacheDrawService.execute(draw)
            .flatMap { updateWorkImageService.execute(work.id, it, drawCompatible.hexColors) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Lets the ad-dismiss callback repeat the success message.
                    imageSavedForAd = true

                    editWorkViewModel.infoType.value = InfoView.Type.None

                    // Posts the updated work returned by the upload and shows its new image URL on
                    // this screen.
                    EventBus.getDefault().post(UpdateWorkImageEvent(it))
                    editWorkViewModel.imageUrl.value = it.imageUrl
                    viewInput?.showMessage(androidResourceService.getString(R.string.updated))
                },
                {
                    editWorkViewModel.infoType.value = InfoView.Type.None
                    logger.w(TAG, it)
                    viewInput?.showMessage(
                        (it as? DomainException)?.message
                            ?: androidResourceService.getString(R.string.unknown_error),
                    )
                },
            )
            .addTo(disposables)
    }

    fun onAdShowedFullScreenContent() {
        // Dropping the shown ad lets the next onResume load a fresh one.
        interstitialAd = null
    }

    fun onAdDismissedFullScreenContent() {
        if (imageSavedForAd) {
            // Resetting the flag after showing the message means a later dismissal stays silent
            // unless another upload succeeds.
            viewInput?.showMessage(applicationContext.getString(R.string.updated))
            imageSavedForAd = false
        }
    }

    private fun loadInterstitialAds() {
        // Skips the load if an ad is already held or ads are turned off; a failed load leaves
        // null, so the next resume tries again.
        if (interstitialAd != null || settingService.removeAds) return
        InterstitialAd.load(
            applicationContext,
            "ca-app-pub-0000000000000000/0000000000",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            },
        )
    }
}
