package net.garvalor.norlalia.viewcommon.view.ads

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd as b_2

class NativeAdLoadListener(
    private val disposed: MutableState<Boolean>,
    private val adState: MutableState<b_2?>
) : b_2.OnNativeAdLoadedListener {

    /**
     * Only one ad is held at a time. The previous ad is destroyed before it is replaced.
     */
    override fun onNativeAdLoaded(nativeAd: b_2) {
        if (!disposed.value) {
            adState.value?.destroy()
            adState.value = nativeAd
        } else nativeAd.destroy()
    }
}
