/*
 * Stores the result of an interstitial ad load on the presenter: the ad on success and null on
 * failure, so a later failure also discards an ad loaded earlier.
 */
package editwork

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.LoadAdError

class InterstitialAdLoadCallback(val presenter: EditWorkPresenter) : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitial: InterstitialAd) {
        presenter.interstitialAd = interstitial
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        presenter.interstitialAd = null
    }
}
