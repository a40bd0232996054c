/*
 * Composable that shows the current value of the given info state as an InfoContent inside a list
 * item.
 */
package app.drawsize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import button.InfoContent
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * LazyListScopeのitemとして表示するInfoView
 */
@Composable
fun InfoItem(infoState: MutableState<InfoView.InfoState>) {
    InfoContent(
        state = infoState.value
    )
}
