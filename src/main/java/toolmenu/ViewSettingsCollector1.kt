package toolmenu

import app.databinding3.PenOptionsBaseBinding

class ViewSettingsCollector1(
    private val fragment: ViewSettingsMenuDialogFragment,
    private val binding: PenOptionsBaseBinding
) {
    /**
     * Suspends until switch3Flow completes, so launch it in its own coroutine.
     */
    suspend fun collect() {
        fragment.settingsViewModel.switch3Flow.collect { isChecked ->
            binding.switch3.checked = isChecked
        }
    }
}
