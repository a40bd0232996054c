/*
 * Interstitial ad load callback that stores the loaded ad in the presenter's colorPicker field. On
 * a failed load it sets that field to null, so no earlier ad is left behind.
 */
package app.draw

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdLoadListener(private val owner: DrawPresenter) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        owner.colorPicker = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        owner.colorPicker = interstitialAd
    }
}
