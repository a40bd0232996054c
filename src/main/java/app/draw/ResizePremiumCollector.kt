/*
 * Shows the resize premium image when the emitted flag is true and removes it from layout
 * otherwise.
 */
package app.draw

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ResizePremiumCollector(
    private val fragment: DrawSettingsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding!!.resizePremiumImageView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
