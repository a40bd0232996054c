/*
 * Clears the shared ad state when a native ad request fails and destroys any ad still held, so the
 * view built in NativeAdView hides.
 */
package net.garvalor.norlalia.viewcommon.view.ads

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdFailureListener(private val adState: MutableState<NativeAd?>) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        adState.value?.destroy()
        adState.value = null
    }
}
