/*
 * Marks as active the eraser pattern button that matches the current draw mode, and marks every
 * other pattern button inactive.
 */
package toolmenu

import app.canvas.DrawMode
import app.canvas.PenPattern
import app.databinding3.EraserOptionsBaseBinding
import kotlinx.coroutines.flow.FlowCollector

internal class EraserStrokeTypeCollector(private val binding: EraserOptionsBaseBinding) :
    FlowCollector<DrawMode> {
    override suspend fun emit(value: DrawMode) {
        // Any mode other than Eraser gives null, which matches no pattern, so all eight buttons
        // become inactive. An Eraser mode with MESH leaves only the mesh button active. Every
        // button is set on each emission, so the old highlight clears.
        val strokeType = (value as? DrawMode.Eraser)?.eraserPattern
        binding.normalButton.setActive(strokeType == PenPattern.NORMAL)
        binding.meshSparseButton.setActive(strokeType == PenPattern.MESH_SPARSE)
        binding.meshCrossButton.setActive(strokeType == PenPattern.MESH_CROSS)
        binding.meshLatticeButton.setActive(strokeType == PenPattern.MESH_LATTICE)
        binding.meshButton.setActive(strokeType == PenPattern.MESH)
        binding.meshLatticeReverseButton.setActive(strokeType == PenPattern.MESH_LATTICE_REVERSE)
        binding.meshCrossReverseButton.setActive(strokeType == PenPattern.MESH_CROSS_REVERSE)
        binding.meshSparseReverseButton.setActive(strokeType == PenPattern.MESH_SPARSE_REVERSE)
    }
}
