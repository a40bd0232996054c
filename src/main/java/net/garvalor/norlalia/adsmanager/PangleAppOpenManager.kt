package net.garvalor.norlalia.adsmanager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.open.PangleAppOpenListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import java.util.Calendar

/**
 * Same lifecycle shape as AdmobAppOpenManager; currentActivity is updated on start and resume and
 * cleared on destroy.
 */
class PangleAppOpenManager : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    var appOpenAd: PAGAppOpenAd? = null

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    var loadTime: Long = 0

    /**
     * True if an app open ad is currently showing.
     */
    var isShowingAd = false

    /**
     * @return Current activity.
     */
    var currentActivity: Activity? = null

    fun loadAd() {
        throw NullPointerException()
    }

    /**
     * Check if no ad is loaded or the ad was loaded more than 30 minutes ago.
     */
    private fun isAdAvailable(): Boolean {
        // True when there is no ad, or when loadTime is set and more than 1,800 s have passed;
        // e.g. 1,860 s after loading gives true. A loadTime of 0 leaves only the null check.
        return appOpenAd == null || (loadTime > 0L && ((Calendar.getInstance().timeInMillis - loadTime) / 1000) > (60 * 30))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // Show the ad (if available) when the app moves to foreground.
        if (appOpenAd == null) {
            return
        }
        // Shows only when isAdAvailable() is false, which requires a loaded ad no more than 30
        // minutes old (or with loadTime still 0).
        if (!isShowingAd && !isAdAvailable()) {
            appOpenAd?.setAdInteractionListener(
                PangleAppOpenListener(
                    this
                )
            )
            // With no tracked activity, nothing is shown.
            currentActivity?.let { activity -> appOpenAd?.show(activity) }
        }
        Log.d("PangleAppOpenManager", "onStart")
    }
}
