package toolmenu

import app.databinding3.PenOptionsBaseBinding

class ViewSettingsOnionSkinPreviousCollector(
    private val fragment: ViewSettingsMenuDialogFragment,
    private val binding: PenOptionsBaseBinding
) {
    /**
     * Suspends until isOnionSkinPrevious completes, so launch it in its own coroutine.
     */
    suspend fun collect() {
        fragment.settingsViewModel.isOnionSkinPrevious.collect { isChecked ->
            binding.onionSkinPreviousFrameSwitch.checked = isChecked
        }
    }
}
