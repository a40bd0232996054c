/*
 * Mirrors each isLocked value from the fragment's pen view model into the pixel-perfect switch's
 * checked state.
 */
package toolmenu

import app.databinding3.PenSettingsBaseBinding

class PenMenuCheckedCollector(
    private val fragment: PenMenuDialogFragment,
    private val binding: PenSettingsBaseBinding,
) {
    suspend fun collect() {
        fragment.penViewModel.isLocked.collect { isLocked ->
            binding.pixelPerfectSwitch.checked = isLocked
        }
    }
}
