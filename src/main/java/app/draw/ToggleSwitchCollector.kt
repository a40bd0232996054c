/*
 * One flag both checks the switch and shows its row, so false unchecks it and hides the row; the
 * sheet height is then recomputed.
 */
package app.draw

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ToggleSwitchCollector(
    private val fragment: DrawSettingsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding!!.toggleSwitch.isChecked = value
        fragment.binding!!.toggleSwitchRow.visibility = if (value) View.VISIBLE else View.GONE
        fragment.updateSheetHeight()
    }
}
