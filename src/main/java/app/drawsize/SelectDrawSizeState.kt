/*
 * Holds the observable values shared by the view model, the Rx consumers and the page. Each starts
 * from a default, for example an empty list, a hidden info view and a 32 by 32 size.
 */
package app.drawsize

import app.compose.createDefaultState
import net.garvalor.norlalia.common.model.api.draw.NorlaliaDrawSize
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class SelectDrawSizeState {
    val drawList = createDefaultState<List<NorlaliaDrawSize>>(emptyList())
    val isLoading = false.createDefaultState()
    val info = createDefaultState<InfoView.InfoState>(InfoView.InfoState.HiddenState)
    val drawSize = DPDrawSize(32, 32).createDefaultState()
}
