package toolmenu

import app.databinding3.PenOptionsBaseBinding

class ViewSettingsPreviewCollector(
    private val fragment: ViewSettingsMenuDialogFragment,
    private val binding: PenOptionsBaseBinding
) {
    suspend fun collect() {
        // isEnabledPreview drives the preview switch, and this suspends until that flow completes.
        fragment.settingsViewModel.isEnabledPreview.collect { isChecked ->
            binding.previewSettingSwitch.checked = isChecked
        }
    }
}
