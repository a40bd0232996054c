package toolmenu

import app.databinding3.PenOptionsBaseBinding

class ViewSettingsOnionSkinNextCollector(
    private val fragment: ViewSettingsMenuDialogFragment,
    private val binding: PenOptionsBaseBinding
) {
    suspend fun collect() {
        // Returns only when isOnionSkinNext completes, so run it in a separate coroutine.
        fragment.settingsViewModel.isOnionSkinNext.collect { isChecked ->
            binding.onionSkinAfterFrameSwitch.checked = isChecked
        }
    }
}
