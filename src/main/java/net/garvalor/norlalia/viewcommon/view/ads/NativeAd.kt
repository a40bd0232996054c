/*
 * Shows a full-width native ad in Compose and keeps it hidden until an ad has loaded. Two shared
 * states link the parts: adState holds the current ad, and dismissed tells the load listener to
 * destroy ads that arrive too late. The view factory sends one load request, the listeners then
 * write adState, and adState drives the update block.
 */
package net.garvalor.norlalia.viewcommon.view.ads

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

@Composable
fun NativeAdView() {
    val adState = remember { mutableStateOf<NativeAd?>(null) }  // 広告
    val dismissed = remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once when the composable enters composition; it clears dismissed
    // and returns the result of NativeAdRememberObserver as the effect's disposal result.
    DisposableEffect(Unit) {
        dismissed.value = false

        NativeAdRememberObserver(
            dismissed,
            adState
        )
    }
    val modifier = Modifier
        .fillMaxWidth()
    Box(modifier) {
        AndroidView(factory = { context ->
            val loadListener = NativeAdLoadListener(dismissed, adState)
            val errorListener = NativeAdFailureListener(adState)
            // native ad options with default values
            val adLoader = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(loadListener)
                .withAdListener(errorListener)
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            adLoader.loadAd(AdRequest.Builder().build())

            NativeAdContentView(context)
        }, modifier) { nativeAdView ->
            if (adState.value != null) {
                // Reading adState inside this block makes Compose run it again whenever a listener
                // replaces or clears the ad.
                nativeAdView.visibility = View.VISIBLE
                nativeAdView.setAdContent(adState.value!!)
            } else {
                nativeAdView.visibility = View.GONE
            }
        }
    }
}
