/*
 * Stores the loaded interstitial on the presenter, or clears it when loading fails, so the
 * presenter's null check tells whether an ad is ready.
 */
package mydraws

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Keeps the loaded interstitial on the presenter until it is shown. */
class MyDrawsInterstitialAdLoadCallback(private val presenter: MyDrawsPresenter) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        presenter.interstitialAd = interstitialAd
    }

    /**
     * With no ad stored, a finished save shows its message at once.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        presenter.interstitialAd = null
    }
}
