package app.drawsize

import app.compose.createDefaultState
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class SelectDrawSizeState {
    /**
     * Empty until a load succeeds. drawSize starts at 32×32.
     */
    val drawList = emptyList<Any>().createDefaultState()
    val isLoading = false.createDefaultState()
    val info = InfoView.InfoState.HiddenState.instance.createDefaultState<InfoView.InfoState>()
    val drawSize = DPDrawSize(32, 32).createDefaultState()
}
