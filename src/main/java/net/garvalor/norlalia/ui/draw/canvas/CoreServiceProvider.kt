/*
 * Resolves an AnalyticsTracker on each call. It asks the object that u_2.y returns for the
 * activity for that class, with both other arguments null.
 */
package net.garvalor.norlalia.ui.draw.canvas

import analytics.AnalyticsTracker
import android.content.ComponentCallbacks
import androidx.activity.u_2

class CoreServiceProvider(
    private val activity: ComponentCallbacks
) : () -> AnalyticsTracker {
    override operator fun invoke(): AnalyticsTracker {
        return u_2.y(activity).a(null, AnalyticsTracker::class, null)
    }
}
