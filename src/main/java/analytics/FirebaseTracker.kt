/*
 * Sends each attribute, screen and event to both Firebase Analytics and Crashlytics, and also
 * writes screens and events to the app logger under one tag.
 */
package analytics

import android.content.Context
import android.util.Log
import androidx.activity.ScreenNameCodes
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger

private const val TAG = "NorlaliaAnalytics"

class FirebaseTracker(
    private val context: Context,
    private val logger: Logger,
) : AnalyticsTracker {
    override fun setAttribute(key: String, value: String) {
        // The same key and value become both a Firebase user property and a Crashlytics custom
        // key.
        FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
        // Crashlytics custom key
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun trackScreen(screen: Action) {
        // The event name is viewed_ followed by what ScreenNameCodes.value gives for the screen
        // code, and the screen's extras go as its parameters.
        FirebaseAnalytics.getInstance(context).logEvent("viewed_${ScreenNameCodes.value(screen.code)}", screen.extras)
        // Crashlytics log entry
        FirebaseCrashlytics.getInstance().log(screen.describe())
        logger.logMessage(TAG, screen.describe())
    }

    override fun trackEvent(event: TrackingEvent) {
        // Crashlytics and the logger get the event's tag, which by default is its name and extras
        // on two lines.
        FirebaseAnalytics.getInstance(context).logEvent(event.name, event.extras)
        // Crashlytics log entry
        FirebaseCrashlytics.getInstance().log(event.tag)
        logger.logMessage(TAG, event.tag)
    }
}
