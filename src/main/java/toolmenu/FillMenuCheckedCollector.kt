/*
 * Keeps targetSwitch in step with isGradientTargetEntireLayer: collect() suspends while that flow
 * emits, and each Boolean is copied straight into the switch's checked state.
 */
package toolmenu

import app.databinding3.BucketGradientBinding
import kotlinx.coroutines.flow.FlowCollector

internal class FillMenuCheckedCollector(
    private val fragment: FillMenuDialogFragment,
    private val binding: BucketGradientBinding,
) {
    internal suspend fun collect() {
        fragment.shapeViewModel.isGradientTargetEntireLayer.collect(CheckedSink(binding))
    }

    private class CheckedSink(
        private val binding: BucketGradientBinding,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.targetSwitch.checked = value
        }
    }
}
