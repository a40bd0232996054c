/*
 * Composable showing a centered, bordered medium-rectangle ad with vertical padding. The AdView is
 * built and asked for an ad once, when the factory runs. onRelease destroys it when the
 * AndroidView leaves composition.
 */
package net.garvalor.norlalia.viewcommon.view.ads

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import net.garvalor.norlalia.R

@Composable
fun AdBanner() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // There is no update block, so recomposition never reloads the ad. Only a new view, after
        // a release, requests another one.
        AndroidView(
            factory = { context ->
                AdView(context).apply {
                    // Size and unit id are set before loadAd, which needs both. MEDIUM_RECTANGLE
                    // is 300x250 dp, the same as the modifier's size.
                    setAdSize(AdSize.MEDIUM_RECTANGLE)
                    setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                    // Match-parent fills the fixed 300x250 dp AndroidView box.
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    loadAd(AdRequest.Builder().build())
                }
            },
            onRelease = { adView -> adView.destroy() },
            modifier = Modifier
                .size(300.dp, 250.dp)
                .border(2.dp, colorResource(R.color.mono80))
        )
    }
}
