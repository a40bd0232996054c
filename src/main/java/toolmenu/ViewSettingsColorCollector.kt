/*
 * Highlights the grid-line colour choice. collect follows the settings view model's gridLineColor
 * flow and, for each value, activates whichever of the white or black guide views matches.
 */
package toolmenu

import android.graphics.Color
import app.databinding3.PenOptionsBaseBinding
import kotlinx.coroutines.flow.FlowCollector

class ViewSettingsColorCollector(
    private val fragment: ViewSettingsMenuDialogFragment,
    private val binding: PenOptionsBaseBinding,
) {

    private class ColorSelectionCollector(
        private val binding: PenOptionsBaseBinding
    ) : FlowCollector<Number> {

        override suspend fun emit(value: Number) {
            // Comparing as Int matches packed ARGB values exactly; any other colour leaves both
            // views inactive.
            val color = value.toInt()
            binding.guideColorWhiteView.setActive(color == Color.WHITE)
            binding.guideColorBlackView.setActive(color == Color.BLACK)
        }

    }

    suspend fun collect() {
        fragment.settingsViewModel.gridLineColor.collect(
            ColorSelectionCollector(binding)
        )
    }

}
