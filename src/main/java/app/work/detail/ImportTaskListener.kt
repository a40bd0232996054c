package app.work.detail

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import net.garvalor.norlalia.R

class ImportTaskListener(
    val viewModel: WorkTranslateViewModel
) : FullScreenContentCallback() {

    // Reports the import to the listener once it has completed, then clears the in-progress flag.
    override fun onAdDismissedFullScreenContent() {
        if (viewModel.importCompleted) {
            viewModel.listener?.onShowMessage(viewModel.resources.getString(R.string.import_completed))
            viewModel.listener?.onImportDone()
        }
        viewModel.importing = false
    }

    /**
     * On error only the in-progress flag is cleared, so no message is shown and onImportDone is
     * never called.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        viewModel.importing = false
    }

    // Drops the held handle.
    override fun onAdShowedFullScreenContent() {
        viewModel.interstitialAd = null
    }

}
