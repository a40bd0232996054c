/*
 * Embeds a Google Mobile Ads banner in Compose. The parameterless overload fixes the box size. The
 * other overload creates, loads and releases the AdView through AndroidView.
 */
package net.garvalor.norlalia.component.compose

import android.widget.FrameLayout
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun LargeAdsView() {
    // 300 by 250 dp is the footprint of AdSize.MEDIUM_RECTANGLE, so the box matches the ad
    // exactly.
    LargeAdsView(modifier = Modifier.size(width = 300.dp, height = 250.dp))
}

@Composable
fun LargeAdsView(
    modifier: Modifier = Modifier
) {
    // onRelease destroys the AdView when this node leaves the composition.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            AdView(context).apply {
                adSize = AdSize.MEDIUM_RECTANGLE

                adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

                // Filling the parent lets the Compose modifier decide the ad's space.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )

                // The ad is requested only when the factory builds the view, not on later
                // recompositions.
                loadAd(AdRequest.Builder().build())
            }
        },
        onRelease = { adView -> adView.destroy() }
    )
}
