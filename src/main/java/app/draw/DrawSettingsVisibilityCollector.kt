/*
 * Shows or hides the options area whenever the visibility flag changes.
 */
package app.draw

import android.view.View

class DrawSettingsVisibilityCollector(private val owner: DrawSettingsBottomSheet) {
    suspend fun collectVisibility() {
        owner.sheetViewModel.isOptionsVisible.collect { isVisible ->
            val newVisibility = if (isVisible) View.VISIBLE else View.GONE
            owner.binding!!.optionsLayout.visibility = newVisibility
            // The divider copies the layout's visibility, and the height update runs afterwards so
            // it measures the new state.
            owner.binding!!.optionsDivider.visibility = owner.binding!!.optionsLayout.visibility
            owner.updateSheetHeight()
        }
    }
}
