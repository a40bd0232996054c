/*
 * Keeps the eight pen pattern buttons in step with the pen view model's tool flow, marking active
 * only the button whose pattern matches the current pen.
 */
package toolmenu

import app.canvas.DrawMode
import app.canvas.PenPattern
import app.databinding3.PenSettingsBaseBinding

class PenMenuStrokeCollector(
    private val fragment: PenMenuDialogFragment,
    private val binding: PenSettingsBaseBinding,
) {
    suspend fun collect() {
        fragment.penViewModel.tool.collect { mode ->
            val pattern = if (mode is DrawMode.Pen) {
                mode.penPattern
            } else {
                null
            }
            // Each button is set on every emission, so the previously active one is cleared when
            // the pattern changes.
            binding.normalPenButton.setActive(pattern == PenPattern.NORMAL)
            binding.meshSparsePenButton.setActive(pattern == PenPattern.MESH_SPARSE)
            binding.meshCrossPenButton.setActive(pattern == PenPattern.MESH_CROSS)
            binding.meshLatticePenButton.setActive(pattern == PenPattern.MESH_LATTICE)
            binding.meshPenButton.setActive(pattern == PenPattern.MESH)
            binding.meshLatticeReversePenButton.setActive(pattern == PenPattern.MESH_LATTICE_REVERSE)
            binding.meshCrossReversePenButton.setActive(pattern == PenPattern.MESH_CROSS_REVERSE)
            binding.meshSparseReversePenButton.setActive(pattern == PenPattern.MESH_SPARSE_REVERSE)
        }
    }
}
