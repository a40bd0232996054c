/*
 * Shows one banner ad centred at the bottom of a full-width strip. The ad view comes from
 * AdViewFactory and is destroyed when Compose releases it.
 */
package app.save.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun AdBanner(
    backgroundColor: Color = Color.White,
) {
    // The strip is 52dp tall and the ad is held at 50dp with bottom-centre alignment, so a 2dp
    // band of backgroundColor shows above the ad.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(backgroundColor),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // onRelease destroys the AdView when it leaves the composition, so each view created by
        // the factory is cleaned up.
        AndroidView(
            factory = AdViewFactory,
            onRelease = { adView -> adView.destroy() },
            modifier = Modifier.requiredSize(320.dp, 50.dp),
        )
    }
}
