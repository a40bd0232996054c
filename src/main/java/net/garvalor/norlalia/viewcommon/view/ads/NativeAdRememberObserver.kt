/*
 * DisposableEffect result that, when disposed, marks the ad destroyed, destroys any NativeAd held
 * and clears the state.
 */
package net.garvalor.norlalia.viewcommon.view.ads

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd
import androidx.compose.runtime.DisposableEffectResult

class NativeAdRememberObserver : DisposableEffectResult {
    override fun dispose() {
        // The flag is set even when no ad was loaded.
        this.destroyedState.value = true
        this.nativeAdState.value?.destroy()
        // Clearing after destroy leaves no state holding the destroyed ad.
        this.nativeAdState.value = null
    }

    constructor(
        destroyedState: MutableState<Boolean>,
        nativeAdState: MutableState<NativeAd?>
    ) {
        this.destroyedState = destroyedState
        this.nativeAdState = nativeAdState
    }

    val destroyedState: MutableState<Boolean>
    val nativeAdState: MutableState<NativeAd?>
}
