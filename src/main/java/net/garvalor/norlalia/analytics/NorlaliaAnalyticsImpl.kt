/*
 * Sends analytics events through a Google Analytics Tracker, passing the category's enum name, the
 * action and the label as one event hit per call.
 */
package net.garvalor.norlalia.analytics

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

class NorlaliaAnalyticsImpl(private val tracker: Tracker) : NorlaliaAnalytics {

    override fun sendEvent(category: NorlaliaAnalyticsCategory, action: String, label: String) {
        tracker.send(HitBuilders.EventBuilder()
                .setCategory(category.name)
                .setAction(action)
                .setLabel(label)
                .build())
    }
}
