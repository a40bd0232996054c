/*
 * Decides once, at construction, which actions the current user may take on a work, and writes
 * ownership-based flags into the shared WorkTranslateState. It also holds the interstitial ad, the
 * importing and importCompleted flags that ImportTaskListener reads and clears, and the listener
 * that receives results.
 */
package app.work.detail

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.auth.AuthRepository
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.data.PictureLoader
import app.draw.data.OfficialDrawCreator
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.translate.Translator
import app.userevents.WorkUserEventEditor
import logging.Logger
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

class WorkTranslateViewModel(
    val source: NorlaliaSource,
    val work: NorlaliaWork,
    val state: WorkTranslateState,
    authRepository: AuthRepository,
    val resources: ResourceProvider,
    val translator: Translator,

    val pictureLoader: PictureLoader,
    val workUserEventEditor: WorkUserEventEditor,
    val officialDrawCreator: OfficialDrawCreator,
    val settings: AppSettings,
    val analytics: AnalyticsTracker,
    val logger: Logger,
) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    @SuppressLint("StaticFieldLeak")
    var listener: WorkTranslateListener? = null
    var activity: Activity? = null

    /**
     * ImportTaskListener clears this as soon as the ad is shown. It resets importing when the ad
     * closes or fails to show, and importCompleted decides whether the import result is reported
     * on dismissal.
     */
    var interstitialAd: InterstitialAd? = null
    var importing: Boolean = false
    var importCompleted: Boolean = false

    init {
        val currentUserId = authRepository.getCurrentUser().id

        val isOwner = currentUserId == work.user.id
        val isNotOwner = isOwner.not()

        state.title.value = work.title

        state.showTranslate.value = isNotOwner
        state.showEdit.value = isOwner
        state.showImport.value = isOwner && work.isEnabledImport

        // A work with no event (id 0 or less) hides the action. Otherwise the owner always sees
        // it, and a non-owner sees it only when they own the event, e.g. userEventId 5 whose event
        // user id equals the current id.
        state.showUserEventAction.value = when {
            work.userEventId <= 0 -> false
            isOwner.not() -> work.userEvent?.user?.id == currentUserId
            else -> true
        }

        state.showReport.value = isNotOwner
        state.isOwner.value = isOwner

        state.showBlock.value = isNotOwner
        state.showMute.value = isNotOwner
    }

}
