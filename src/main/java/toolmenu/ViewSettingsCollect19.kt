package toolmenu

import app.databinding3.PenOptionsBaseBinding

class ViewSettingsCollect19(
    private val fragment: ViewSettingsMenuDialogFragment,
    private val binding: PenOptionsBaseBinding
) {
    suspend fun collect() {
        fragment.settingsViewModel.switch1Flow.collect { isChecked ->
            binding.switch1.checked = isChecked
            // Unchecked dims switchRow and secondRow to half alpha and disables the sections and
            // rows.
            binding.switchRow.alpha = if (isChecked) 1.0f else 0.5f
            binding.section1.isEnabled = isChecked
            binding.section2.isEnabled = isChecked
            binding.section3.isEnabled = isChecked
            // The test is negated, but the result matches switchRow: 0.5 when unchecked.
            binding.secondRow.alpha = if (!isChecked) 0.5f else 1.0f
            binding.thirdRow.isEnabled = isChecked
            binding.firstRow.isEnabled = isChecked
        }
    }
}
