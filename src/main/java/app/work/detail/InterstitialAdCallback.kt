package app.work.detail

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialAdCallback(private val presenter : WorkTranslateViewModel) :  InterstitialAdLoadCallback() {
    /**
     * After a failed load job is null, so import runs with no ad.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        presenter.job = null
    }

    /**
     * The held ad is shown on the next import tap.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        presenter.job = interstitialAd
    }
}
