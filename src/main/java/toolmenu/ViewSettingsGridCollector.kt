package toolmenu

import app.databinding3.PenOptionsBaseBinding

class ViewSettingsGridCollector(
    private val fragment: ViewSettingsMenuDialogFragment,
    private val binding: PenOptionsBaseBinding
) {
    suspend fun collect() {
        fragment.settingsViewModel.isVisibleGrid.collect { isChecked ->
            binding.guideVisibleSwitch.checked = isChecked
            // Unchecked dims the section row and the colour row to half alpha and disables the sections and
            // rows.
            binding.guideSectionContainer.alpha = if (isChecked) 1.0f else 0.5f
            binding.guideSection1Container.isEnabled = isChecked
            binding.guideSection4Container.isEnabled = isChecked
            binding.guideSection9Container.isEnabled = isChecked
            // The test is negated, but the result matches the section row: 0.5 when unchecked.
            binding.guideColorContainer.alpha = if (!isChecked) 0.5f else 1.0f
            binding.guideColorWhiteContainer.isEnabled = isChecked
            binding.guideColorBlackContainer.isEnabled = isChecked
        }
    }
}
