/*
 * On true, builds a new f_2 value, passes it to adView.b and shows adView; on false, sets adView
 * to GONE.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import sb.f_2

internal class ToolbarVisibilityCollector(
    private val activity: DrawActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            val adRequest = f_2(f_2.a_2())
            activity.binding.adView.b(adRequest)
            activity.binding.adView.visibility = View.VISIBLE
        } else {
            // GONE frees adView's layout space, and a false emission makes no call to adView.b.
            activity.binding.adView.visibility = View.GONE
        }
    }
}
