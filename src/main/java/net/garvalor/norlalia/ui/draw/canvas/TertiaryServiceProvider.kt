/*
 * Resolves a GridMetrics on each call through u_2.y for the activity, asking for that class with
 * both other arguments null.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.content.ComponentCallbacks
import androidx.activity.u_2
import app.ui.grid.GridMetrics

class TertiaryServiceProvider(
    private val activity: ComponentCallbacks
) : () -> GridMetrics {
    override operator fun invoke(): GridMetrics {
        return u_2.y(activity).a(null, GridMetrics::class, null)
    }
}
