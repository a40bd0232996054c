package app.work.detail

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialAdCallback(private val presenter : WorkTranslateViewModel) :  InterstitialAdLoadCallback() {
    /**
     * After a failed load interstitialAd is null, so import runs with no ad.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        presenter.interstitialAd = null
    }

    /**
     * The held ad is shown on the next import tap.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        presenter.interstitialAd = interstitialAd
    }
}
