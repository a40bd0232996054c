package app.debug

import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.common.model.api.NorlaliaDebugAccount
import androidx.compose.runtime.MutableState as m1_2
import androidx.compose.runtime.mutableStateOf

/**
 * 调试界面的可观察状态，仅保存 UI 相关字段。
 */
class NewCanvasState : ViewModel() {
    val mail: m1_2<String> = mutableStateOf("")
    val isLoggingIn: m1_2<Boolean> = mutableStateOf(false)
    val isDarkTheme: m1_2<Boolean> = mutableStateOf(false)
    val accounts: m1_2<List<NorlaliaDebugAccount>> = mutableStateOf(emptyList())
    /**
     * switchApi stores the environment tag ("prod" or "dev") here, not an address.
     */
    val environment: m1_2<String> = mutableStateOf("")
    val showSpoofing: m1_2<Boolean> = mutableStateOf(false)
    val userId: m1_2<String> = mutableStateOf("")
    val isLoadingAccounts: m1_2<Boolean> = mutableStateOf(false)
}
