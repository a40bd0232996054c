/*
 * Shows or removes the panel title for each emitted flag, then has the sheet recompute its height.
 */
package app.draw

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class PanelVisibilityCollector(
    private val fragment: DrawSettingsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding!!.panelTitleText.visibility = if (value) View.VISIBLE else View.GONE
        fragment.updateSheetHeight()
    }
}
