package app.debug

import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.common.model.api.NorlaliaDebugAccount
import s0.m1_2

/**
 * 调试界面的可观察状态，仅保存 UI 相关字段。
 */
class NewCanvasState : ViewModel() {
    /**
     * setEnvironment stores the environment tag ("prod" or "dev") here, not an address.
     */
    val mail: m1_2<String> = wc.a_2.q0("")
    val isLoggingIn: m1_2<Boolean> = wc.a_2.q0(false)
    val isSaving: m1_2<Boolean> = wc.a_2.q0(false)
    val accounts: m1_2<List<NorlaliaDebugAccount>> = wc.a_2.q0(emptyList())
    val environment: m1_2<String> = wc.a_2.q0("")
    val showDialog: m1_2<Boolean> = wc.a_2.q0(false)
    val password: m1_2<String> = wc.a_2.q0("")
    val isError: m1_2<Boolean> = wc.a_2.q0(false)
}
