package analytics

import android.content.Context
import android.util.Log
import androidx.activity.t_2
import com.google.firebase.analytics.FirebaseAnalytics
import ef.f_2
import if_.u_2
import logging.Logger

private const val TAG = "NorlaliaAnalytics"

class FirebaseTracker(
    private val context: Context,
    private val logger: Logger,
) : AnalyticsTracker {
    /**
     * Each attribute is stored both as a Firebase user property and as a Crashlytics key.
     */
    override fun setAttribute(key: String, value: String) {
        FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
        // Crashlytics custom key
        val controller = f_2.a().a.g
        // In non-debuggable builds a rejected key is only logged, so the caller never sees the
        // exception.
        try {
            controller.d.d.a(key, value)
        } catch (e: IllegalArgumentException) {
            val appContext = controller.a
            // Debuggable builds rethrow
            if (appContext != null && (appContext.applicationInfo.flags and 2) != 0) {
                throw e
            }
            Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
        }
    }

    override fun trackScreen(screen: Action) {
        // Screen events are named "viewed_" followed by the converted screen name, with the
        // screen's extras as parameters.
        FirebaseAnalytics.getInstance(context).logEvent("viewed_${t_2.c(screen.screenName)}", screen.extras)
        // Crashlytics log entry, timestamped relative to the core's start time
        val core = f_2.a().a
        val timestamp = System.currentTimeMillis() - core.d
        val controller = core.g
        controller.e.a(u_2(controller, timestamp, screen.describe()))
        // The same description also goes to the app logger under TAG.
        logger.logMessage(TAG, screen.describe())
    }

    override fun trackEvent(event: TrackingEvent) {
        FirebaseAnalytics.getInstance(context).logEvent(event.name, event.extras)
        // Crashlytics log entry, timestamped relative to the core's start time
        val core = f_2.a().a
        val timestamp = System.currentTimeMillis() - core.d
        val controller = core.g
        controller.e.a(u_2(controller, timestamp, event.tag))
        // Only the tag is logged here; the extras go to Firebase alone.
        logger.logMessage(TAG, event.tag)
    }
}
