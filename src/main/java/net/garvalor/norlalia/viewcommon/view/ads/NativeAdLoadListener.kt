/*
 * Receives loaded native ads and stores each one in the shared state, destroying the ad it
 * replaces.
 */
package net.garvalor.norlalia.viewcommon.view.ads

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadListener(
    private val disposed: MutableState<Boolean>,
    private val adState: MutableState<NativeAd?>
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Once disposed is true, each new ad is destroyed at once and never stored.
        if (!disposed.value) {
            adState.value?.destroy()
            adState.value = nativeAd
        } else nativeAd.destroy()
    }
}
