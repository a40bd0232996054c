package toolmenu

import app.databinding3.PenOptionsBaseBinding

class ViewSettingsCollect18(
    private val fragment: ViewSettingsMenuDialogFragment,
    private val binding: PenOptionsBaseBinding
) {
    suspend fun collect() {
        // switch4Flow drives switch4, and this suspends until that flow completes.
        fragment.settingsViewModel.switch4Flow.collect { isChecked ->
            binding.switch4.checked = isChecked
        }
    }
}
