/*
 * Keeps diagonalSwitch in step with isBucketDiagonal: collect() suspends while that flow emits,
 * and each Boolean is copied into the switch's checked state.
 */
package toolmenu

import app.databinding3.BucketGradientBinding
import kotlinx.coroutines.flow.FlowCollector

internal class FillMenuToggleCollector(
    private val fragment: FillMenuDialogFragment,
    private val binding: BucketGradientBinding,
) {
    internal suspend fun collect() {
        fragment.shapeViewModel.isBucketDiagonal.collect(ToggleSink(binding))
    }

    private class ToggleSink(
        private val binding: BucketGradientBinding,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.diagonalSwitch.checked = value
        }
    }
}
