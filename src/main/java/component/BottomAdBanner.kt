/*
 * Shows a standard banner ad in a full-width, 50 dp tall strip; the ad view is built once as an
 * Android view and destroyed when Compose releases it.
 */
package component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * The banner pinned at the bottom of a screen.
 */
@Composable
fun BottomAdBanner() {
    Box(modifier = Modifier.fillMaxWidth().height(50.dp), contentAlignment = Alignment.Center) {
        AndroidView(
            factory = { context ->
                AdView(context).apply {
                    // BANNER is 320 by 50 dp, matching the box's height.
                    setAdSize(AdSize.BANNER)
                    setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                    // The ad is requested only when the view is created; recomposition reuses the
                    // view and requests nothing.
                    loadAd(AdRequest.Builder().build())
                }
            },
            onRelease = { adView -> adView.destroy() }
        )
    }
}
