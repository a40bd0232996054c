/*
 * Stores a loaded interstitial ad on the presenter and nulls that field when a load fails, so a
 * failure discards any ad stored earlier.
 */
package app.canvases

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialAdCallback(private val presenter: CanvasesPresenter) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        presenter.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        presenter.interstitialAd = interstitialAd
    }
}
