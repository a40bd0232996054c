package net.garvalor.norlalia.viewcommon.view.ads

import android.os.RemoteException
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.internal.ads.zzbek
import com.google.android.gms.internal.ads.zzbrr
import com.google.android.gms.internal.ads.zzcaa
import gc.b_2
import zb.s3_2

/**
 * Holds the loaded ad and whether the effect has been disposed. Both are shared with the listeners
 * so that a late callback can see them.
 */
@Composable
fun NativeAdView() {
    val adState = remember { mutableStateOf<b_2?>(null) }  // 広告
    val dismissed = remember { mutableStateOf(false) }
    DisposableEffect(Unit) {
        // Reset on each entry so that a load finishing after the effect re-enters is kept and not
        // destroyed.
        dismissed.value = false

        // The effect block must end in a disposal result, so this object is what runs when the
        // composable leaves.
        NativeAdRememberObserver(
            dismissed,
            adState
        )
    }
    val modifier = Modifier
        .fillMaxWidth()
    Box(modifier) {
        // The factory runs once per view, so the loader is built and started only once. The update
        // block below reruns whenever adState changes.
        AndroidView(factory = { context ->
            val builder = sb.e_2.a_2(context, "ca-app-pub-0000000000000000/0000000000")
            val loaderDelegate = builder.b
            val loadListener = NativeAdLoadListener(dismissed, adState)
            try {
                // Each registration has its own try, so one failure is only logged and the rest
                // still run.
                loaderDelegate.zzk(zzbrr(loadListener))
            } catch (e: RemoteException) {
                zzcaa.zzk("Failed to add google native ad listener", e)
            }
            val errorListener = NativeAdFailureListener(adState)
            try {
                loaderDelegate.zzl(s3_2(errorListener))
            } catch (e: RemoteException) {
                zzcaa.zzk("Failed to set AdListener.", e)
            }
            // native ad options with default values
            try {
                loaderDelegate.zzo(zzbek(4, false, -1, false, 1, null, false, 0, 0, false))
            } catch (e: RemoteException) {
                zzcaa.zzk("Failed to specify native ad options", e)
            }
            val adLoader = builder.a()
            adLoader.a(sb.f_2(sb.f_2.a_2()))

            NativeAdView2(context)
        }, modifier) { nativeAdView ->
            if (adState.value != null) {
                nativeAdView.visibility = View.VISIBLE
                nativeAdView.setAdContent(adState.value!!)
            } else {
                // GONE, not INVISIBLE, so that the box takes no space before an ad arrives or
                // after a load fails.
                nativeAdView.visibility = View.GONE
            }
        }
    }
}
