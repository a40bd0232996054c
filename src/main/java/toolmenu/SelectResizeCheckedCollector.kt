/*
 * Mirrors the resize view model's isSelectResizeEnableTouch flow onto the enable-touch switch.
 * collect suspends while collecting, and each emitted value becomes the switch's checked state.
 */
package toolmenu

import app.databinding3.SwitchBaseBinding
import kotlinx.coroutines.flow.FlowCollector

class SelectResizeCheckedCollector(private val fragment: SelectResizeMenuFragment, private val binding: SwitchBaseBinding) {
    suspend fun collect() {
        fragment.resizeViewModel.isSelectResizeEnableTouch.collect(SelectResizeCheckedSetter(binding))
    }

    // 状態フローの値をスイッチのチェック状態にセットする
    private class SelectResizeCheckedSetter(private val binding: SwitchBaseBinding) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.enableTouchSwitch.checked = value
        }

    }
}
