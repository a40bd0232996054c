package net.garvalor.norlalia.adsmanager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.open.AdmobAppOpenCallback
import app.settings.AppSettings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import net.garvalor.norlalia.NorlaliaApplication
import java.util.Date

/**
 * Shows an app open ad when the app returns to the foreground; onStart depends on currentActivity,
 * which only the activity callbacks set.
 */
class AdmobAppOpenManager(
    val application: NorlaliaApplication,
    val settings: AppSettings
) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    var appOpenAd: AppOpenAd? = null

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    var loadTime: Long = 0

    /**
     * True if an app open ad is currently showing.
     */
    var isShowingAd = false

    /**
     * @return ID of the app open ad unit.
     */
    private val adUnitId: String
        get() = "ADMOB_APP_OPEN_AD_UNIT_ID"

    /**
     * @return Current activity.
     */
    var currentActivity: Activity? = null

    init {
        // A request is sent as soon as the manager is constructed.
        loadAd()
    }

    /**
     * Request an ad.
     */
    fun loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return
        }

        val loadCallback: AppOpenAd.AppOpenAdLoadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                // A failed load leaves appOpenAd null, so the next onStart calls loadAd again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // Epoch milliseconds, compared against the four-hour window in isAdAvailable.
                    loadTime = Date().time
                }
            }

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            application,
            adUnitId,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )
    }

    /**
     * Check if an ad is loaded, ads are not disabled, and the ad is less than four hours old.
     */
    fun isAdAvailable(): Boolean {
        // Four hours is 4 × 3,600,000 = 14,400,000 ms; an ad loaded 14,400,001 ms ago counts as
        // unavailable.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // 4時間有効
        return !settings.isAdFree && appOpenAd != null && (dateDifference < numMilliSecondsPerHour * 4)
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
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AdmobAppOpenManager", "Will show ad.")
            val fullScreenContentCallback =
                AdmobAppOpenCallback(
                    this
                )
            // The callback is attached before show so that events from the shown ad reach this
            // manager.
            appOpenAd?.let { ad ->
                ad.fullScreenContentCallback = fullScreenContentCallback
            }
            // With no tracked activity the ad stays loaded and is not shown.
            currentActivity?.let { activity -> appOpenAd?.show(activity) }
        } else {
            Log.d("AdmobAppOpenManager", "Can not show ad.")
            loadAd()
        }
        Log.d("AdmobAppOpenManager", "onStart")
    }
}
