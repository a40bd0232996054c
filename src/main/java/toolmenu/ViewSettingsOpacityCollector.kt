/*
 * Shows onion-skin opacity by following the settings view model's overlayAlpha flow and writing
 * each value, as a percentage, to both the label and the seek bar.
 */
package toolmenu

import app.databinding3.PenOptionsBaseBinding
import kotlinx.coroutines.flow.FlowCollector

class ViewSettingsOpacityCollector(
    private val fragment: ViewSettingsMenuDialogFragment,
    private val binding: PenOptionsBaseBinding,
) {

    private class OpacityCollector(
        private val binding: PenOptionsBaseBinding
    ) : FlowCollector<Number> {

        override suspend fun emit(value: Number) {
            // The alpha is shown inverted: 0.25 gives (1 - 0.25) * 100 = 75, shown as 75%, and
            // toInt truncates, so 0.333 gives 66.
            val percent = ((1f - value.toFloat()) * 100).toInt()
            binding.onionSkinOpacityValueTextView.setText("$percent%")
            binding.onionSkinOpacitySeekBar.setProgress(percent)
        }

    }

    suspend fun collect() {
        fragment.settingsViewModel.overlayAlpha.collect(
            OpacityCollector(binding)
        )
    }

}
