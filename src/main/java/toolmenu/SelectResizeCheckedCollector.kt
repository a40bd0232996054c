package toolmenu

import app.databinding3.SwitchBaseBinding
import kotlinx.coroutines.flow.FlowCollector

class SelectResizeCheckedCollector(private val fragment: SelectResizeMenuDialogFragment, private val binding: SwitchBaseBinding) {
    /**
     * Suspends while collecting leftSwitchChecked. Each value is pushed into leftSwitchView.
     */
    suspend fun collect() {
        fragment.resizeViewModel.leftSwitchChecked.collect(SelectResizeCheckedSetter(binding))
    }

    // 状態フローの値をスイッチのチェック状態にセットする
    private class SelectResizeCheckedSetter(private val binding: SwitchBaseBinding) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.leftSwitchView.setChecked(value)
        }

    }
}
