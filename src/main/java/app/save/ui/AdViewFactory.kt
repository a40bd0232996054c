/*
 * Creates a standard-size banner AdView that fills its parent and starts loading an ad as soon as
 * it is created.
 */
package app.save.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

val AdViewFactory: (Context) -> AdView = {
    AdView(it).apply {
        setAdSize(AdSize.BANNER)
        adUnitId = "YOUR_AD_UNIT_ID"
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // The ad loads once, at creation, so each view this factory makes sends its own request.
        loadAd(AdRequest.Builder().build())
    }
}
