/*
 * Holds the Rx consumers and the ad callback of MyAnimationsViewModel, which write results back
 * into its shared state: isLoading, pagingKey, the DrawListState LiveData, interstitialAd and
 * showSaveSuccessOnAdDismissed. Each consumer clears the loading flags it owns and reports through
 * view?, which does nothing once the view is null. LiveData values are set directly, so these must
 * run on the main thread, which load() arranges with observeOn.
 */
package presentation

import android.content.DialogInterface
import app.draw.data.GetMyDrawsResponse
import app.menu.DrawItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import upload.UploadWorkInfo

/**
 * This is the tag used by the two failure consumers that log warnings.
 */
private const val TAG = "MyAnimationsViewModel"

/** Adds a loaded page of animations to the list. */
class OnNextPageLoaded(private val viewModel: MyAnimationsViewModel) : Consumer<GetMyDrawsResponse> {
    override fun accept(response: GetMyDrawsResponse) {
        viewModel.isLoading = false
        viewModel.pagingKey = response.pagingKey
        val items = response.drawCompatibles.map { DrawItem.DrawItemFactory.fromDrawCompatible(it) }
        // New items are appended to the current list, or to an empty one if the list is null.
        // After load() empties the list, a first page of 3 gives 3 items, and a next page of 2
        // gives 5.
        viewModel.drawListState.animations.value = viewModel.drawListState.animations.value.orEmpty() + items
        viewModel.drawListState.loading.value = false
    }
}

/**
 * On failure the list keeps what it had; only the two loading flags are reset and the error is
 * logged.
 */
class OnNextPageLoadFailed(private val viewModel: MyAnimationsViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.isLoading = false
        viewModel.drawListState.loading.value = false
        viewModel.logger.logWarning(TAG, error)
    }
}

class OnUploadWorkInfoCreated(private val viewModel: MyAnimationsViewModel) : Consumer<Any> {
    override fun accept(uploadWorkInfo: Any) {
        viewModel.view?.openUpload(uploadWorkInfo as UploadWorkInfo)
    }
}

class OnUploadWorkInfoFailed(private val viewModel: MyAnimationsViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.view?.showMessage(errorMessage(viewModel, error))
    }
}

/** A copy is new at the top of the list, so the list is loaded again. */
class OnAnimationCopied(private val viewModel: MyAnimationsViewModel) : Consumer<Any> {
    override fun accept(result: Any) {
        viewModel.isLoading = false
        // load() clears pending subscriptions, empties the list and restarts from the newest page.
        viewModel.load()
    }
}

class OnAnimationCopyFailed(private val viewModel: MyAnimationsViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.isLoading = false
        viewModel.view?.showMessage(errorMessage(viewModel, error))
    }
}

/** The save message waits for the interstitial, if one is showing, to be dismissed. */
class OnImageSaved(private val viewModel: MyAnimationsViewModel) : Consumer<Any> {
    override fun accept(uri: Any) {
        viewModel.drawListState.loading.value = false
        // With no loaded interstitial the message shows now; otherwise the flag holds it until the
        // ad's dismissal is handled.
        if (viewModel.interstitialAd == null) {
            viewModel.view?.showMessage(viewModel.applicationContext.getString(R.string.save_success))
        } else {
            viewModel.showSaveSuccessOnAdDismissed = true
        }
    }
}

class OnImageSaveFailed(private val viewModel: MyAnimationsViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.drawListState.loading.value = false
        viewModel.view?.showMessage(viewModel.applicationContext.getString(R.string.save_failure))
        viewModel.logger.logWarning(TAG, error)
    }
}

class AdLoadedCallback(private val viewModel: MyAnimationsViewModel) : InterstitialAdLoadCallback() {
    /**
     * After a failed load interstitialAd stays null, so OnImageSaved shows its message at once.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        viewModel.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        viewModel.interstitialAd = interstitialAd
    }
}

/** Deletes the animation once the user confirms, then loads the list again. */
class DeleteClickListener(private val viewModel: MyAnimationsViewModel, private val animationId: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        viewModel.deleteAnimationService.deleteAnimation(animationId)
        viewModel.load()
    }
}

/**
 * A DomainException's message is shown as it is. Any other error, or a DomainException with a null
 * message, falls back to the unknown-error string.
 */
private fun errorMessage(viewModel: MyAnimationsViewModel, error: Throwable): String =
    (error as? DomainException)?.message ?: viewModel.applicationContext.getString(R.string.unknown_error)
