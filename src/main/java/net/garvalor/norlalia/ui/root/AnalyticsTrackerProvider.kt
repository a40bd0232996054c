/*
 * Gives the analytics tracker from the Koin container, resolved through the activity passed in.
 */
package net.garvalor.norlalia.ui.root

import android.content.ComponentCallbacks
import analytics.AnalyticsTracker
import org.koin.android.ext.android.get

class AnalyticsTrackerProvider(private val activity: ComponentCallbacks) {
    fun get(): AnalyticsTracker = activity.get<AnalyticsTracker>()
}
