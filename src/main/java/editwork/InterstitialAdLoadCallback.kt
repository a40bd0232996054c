package editwork

import com.google.android.gms.ads.interstitial.InterstitialAd as a_2
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback as b_2
import com.google.android.gms.ads.LoadAdError as k_2

class InterstitialAdLoadCallback(val presenter: EditWorkPresenter) : b_2() {
    override fun onAdLoaded(interstitial: a_2) {
        presenter.interstitialAd = interstitial
    }

    /**
     * Clearing the ad on failure stops an ad from an earlier load being kept.
     */
    override fun onAdFailedToLoad(error: k_2) {
        presenter.interstitialAd = null
    }
}
