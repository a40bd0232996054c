/*
 * Stores the outcome of an interstitial ad load on the presenter: the loaded ad on success, or
 * null on failure, so a failed load also clears any earlier ad.
 */
package app.mirevia

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdLoadCallback internal constructor(private val presenter: MireViaPresenter) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        presenter.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        presenter.interstitialAd = interstitialAd
    }
}
