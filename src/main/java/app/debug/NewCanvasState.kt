/*
 * Observable Compose state for the debug screen. Each field is its own MutableState, so writes
 * from the view model and login listener recompose whatever reads them.
 */
package app.debug

import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.common.model.api.NorlaliaDebugAccount
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * 调试界面的可观察状态，仅保存 UI 相关字段。
 */
class NewCanvasState : ViewModel() {
    val mail: MutableState<String> = mutableStateOf("")
    /**
     * LoginCallbacks resets this to false on error or token, while onFailure leaves it unchanged.
     */
    val isLoggingIn: MutableState<Boolean> = mutableStateOf(false)
    val isDarkTheme: MutableState<Boolean> = mutableStateOf(false)
    val accounts: MutableState<List<NorlaliaDebugAccount>> = mutableStateOf(emptyList())
    /**
     * switchApi stores the environment tag ("prod" or "dev") here, not an address.
     */
    val environment: MutableState<String> = mutableStateOf("")
    val showSpoofing: MutableState<Boolean> = mutableStateOf(false)
    val userId: MutableState<String> = mutableStateOf("")
    /**
     * True only while login's aikotoba query is running.
     */
    val isLoadingAccounts: MutableState<Boolean> = mutableStateOf(false)
}
