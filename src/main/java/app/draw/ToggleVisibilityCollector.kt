/*
 * Checks the visibility checkbox from each flag, hides the pen size layout when the flag is true,
 * then asks the sheet to update its height.
 */
package app.draw

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ToggleVisibilityCollector(
    private val fragment: DrawSettingsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding!!.toggleVisibilityCheckBox.isChecked = value
        fragment.binding!!.penSizeLayout.visibility = if (value) View.GONE else View.VISIBLE
        // The title view copies the visibility just set, so both hide together.
        fragment.binding!!.titleView.visibility = (fragment.binding!!.penSizeLayout.visibility)
        fragment.updateSheetHeight()
    }
}
