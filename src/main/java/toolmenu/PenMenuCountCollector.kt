/*
 * Copies each penSize value from the fragment's pen view model into the pen size stepper's count.
 */
package toolmenu

import app.databinding3.PenSettingsBaseBinding

class PenMenuCountCollector(
    private val fragment: PenMenuDialogFragment,
    private val binding: PenSettingsBaseBinding,
) {
    suspend fun collect() {
        fragment.penViewModel.penSize.collect { count ->
            binding.penSizeStepper.count = count
        }
    }
}
