package net.garvalor.norlalia.viewcommon.view.ads

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdListener as c_2
import com.google.android.gms.ads.LoadAdError as k_2
import com.google.android.gms.ads.nativead.NativeAd as b_2

class NativeAdFailureListener(private val adState: MutableState<b_2?>) : c_2() {

    /**
     * Clearing the state makes the view's update block hide it.
     */
    override fun onAdFailedToLoad(loadAdError: k_2) {
        super.onAdFailedToLoad(loadAdError)
        adState.value?.destroy()
        adState.value = null
    }
}
