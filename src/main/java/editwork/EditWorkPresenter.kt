/*
 * Holds the edit-work screen's collaborators and the mutable state that the separate Rx consumers
 * and the ad callback read and write. There is no logic here; each consumer receives the presenter
 * and changes its fields, view models and view directly. Each consumer that touches the view
 * checks it for null first, so the view can be cleared while streams are still running.
 */
package editwork

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.content.Context
import analytics.AnalyticsTracker
import app.data.PictureUploader
import app.data.TagSource
import app.draw.data.DrawFileProvider
import app.draw.data.DrawResolver
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.settings.UriToFileResolver
import app.userevents.UserEventLoader
import com.google.android.gms.ads.interstitial.InterstitialAd
import upload.UploadWorkFormState
import logging.Logger
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import repository.TortaNorSource

class EditWorkPresenter(
    val work: NorlaliaWork,
    var view: EditWorkView?,
    val viewModel: EditWorkViewModel,
    val infoViewModel: UploadWorkFormState,
    val drawFileProvider: DrawFileProvider,
    val drawResolver: DrawResolver,
    val pictureUploader: PictureUploader,
    val tagRepository: AppSettings,
    val resources: ResourceProvider,
    val userEventLoader: UserEventLoader,
    val tortaNorSource: TortaNorSource,
    val uriToFileResolver: UriToFileResolver,
    val tagSource: TagSource,
    val logger: Logger,
    val analytics: AnalyticsTracker,
    val context: Context
) {
    /**
     * Set by InterstitialAdLoadCallback when an ad loads, and reset to null when loading fails.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * While this is true, EditWorkSavedConsumer does not finish the view after a save.
     */
    var adShown: Boolean = false
    /**
     * EditWorkSavedConsumer sets this to true when it receives the saved work.
     */
    var workSaved: Boolean = false
    // Holds the hex colors of the palette of the loaded draw
    var thumbnailUrl = ""
    val disposables = CompositeDisposable()
    /**
     * This container is separate from disposables, so clearing or disposing one leaves the other's
     * subscriptions running.
     */
    val loadDisposables = CompositeDisposable()
}
