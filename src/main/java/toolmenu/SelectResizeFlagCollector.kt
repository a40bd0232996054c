/*
 * Writes each value from the resize view model's isRulerVisible flow to the fixed-ratio switch's
 * checked state. collect suspends until its coroutine is cancelled.
 */
package toolmenu

import app.databinding3.SwitchBaseBinding
import kotlinx.coroutines.flow.FlowCollector

class SelectResizeFlagCollector(
    private val fragment: SelectResizeMenuFragment,
    private val binding: SwitchBaseBinding
) {
    suspend fun collect() {
        fragment.resizeViewModel.isRulerVisible.collect(SelectResizeFlagSetter(binding))
    }

    // 状態フローの値をスイッチのチェック状態にセットする
    private class SelectResizeFlagSetter(private val binding: SwitchBaseBinding) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.fixedRatioSwitch.checked = value
        }

    }

}
