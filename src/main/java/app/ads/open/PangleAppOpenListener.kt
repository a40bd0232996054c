/*
 * Keeps the manager's shared state in step with a Pangle app-open ad: it is marked showing and
 * timestamped on display, then cleared and replaced on dismissal.
 */
package app.ads.open

import android.util.Log
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import java.util.Calendar
import net.garvalor.norlalia.adsmanager.PangleAppOpenManager

class PangleAppOpenListener(private val manager: PangleAppOpenManager) : PAGAppOpenAdInteractionListener {
    override fun onAdShowed() {
        Log.d("PangleAppOpenManager", "onAdShowed")
        manager.isShowingAd = true
        // The timestamp is in milliseconds since the epoch, taken when the ad appears.
        manager.loadTime = Calendar.getInstance().timeInMillis
    }

    override fun onAdClicked() {}

    override fun onAdDismissed() {
        manager.appOpenAd = null
        manager.isShowingAd = false
        Log.d("PangleAppOpenManager", "onAdDismissed")

        manager.loadAd()
    }
}
