package app.work.detail

import com.google.android.gms.ads.FullScreenContentCallback
import net.garvalor.norlalia.R

/**
 * Watches the ad shown while a work is imported. The import's success message is held back while
 * the ad is up and given once it is dismissed.
 */
internal class InterstitialAdContentCallback(
    private val presenter: WorkTranslateViewModel
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        presenter.interstitialAd = null
        presenter.importing = false
        if (presenter.importCompleted) {
            presenter.listener?.onShowMessage(presenter.resources.getString(R.string.import_completed))
            presenter.listener?.onImportDone()
        }
    }
}
